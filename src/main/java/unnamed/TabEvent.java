/*
 * Data object that carries one tab change to TabListener implementations: the tab and a type code
 * fixed at construction, plus flags and indexes set afterwards through setters.
 */
package unnamed;

/** A change of a tab panel's tabs: created, selected, moved, closed, ... */
public class TabEvent {
  /**
   * Type codes stored in type; a listener reads them back with getType.
   */
  public static final int CHANGED = 0;
  public static final int CLOSED = 1;
  public static final int SELECTED = 2;
  public static final int UPDATED = 3;
  public static final int MOVED = 4;

  final TabItem tab;
  final int type;
  /**
   * These flags and indexes keep Java's defaults, false and 0, unless a setter changes them, so a
   * listener cannot tell an unset index from index 0.
   */
  boolean forced;
  boolean autoSelected;
  boolean created;
  int fromIndex;
  int dropIndex;
  int toIndex;

  public TabEvent(TabItem tab, int type) {
    this.tab = tab;
    this.type = type;
  }

  public int getType() {
    return type;
  }

  public void setForced(boolean forced) {
    this.forced = forced;
  }

  public void setAutoSelected(boolean autoSelected) {
    this.autoSelected = autoSelected;
  }

  public void setCreated(boolean created) {
    this.created = created;
  }

  public void setFromIndex(int fromIndex) {
    this.fromIndex = fromIndex;
  }

  public void setDropIndex(int dropIndex) {
    this.dropIndex = dropIndex;
  }

  public void setToIndex(int toIndex) {
    this.toIndex = toIndex;
  }
}
