package unnamed;

/** A tab showing a document's table; its label is the tab's title. */
public class TableView extends TabContent {
  private static final long serialVersionUID = 1L;

  boolean transientView;

  public boolean isTransient() {
    return transientView;
  }

  public TabObject getButton() {
    return button;
  }

  public String getLabel() {
    return tab == null ? null : tab.getTitle();
  }
}
