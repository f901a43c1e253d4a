package unnamed;

import org.model.Token;

/** A tab opened for a named entry, known by that name as its code. */
public class ColumnInfo extends TabContent {
  private static final long serialVersionUID = 1L;

  String code;
  boolean enabled = true;

  public boolean isEnabled() {
    return enabled;
  }

  public TabObject getButton() {
    return button;
  }

  public String getCode() {
    return code;
  }

  /** Null, so that SortableTable sets up every column. */
  public static Token[] tokens() {
    return null;
  }
}
