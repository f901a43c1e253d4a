package unnamed;

/** The options of the side panel's folder tree, as AppContext.getOptions() hands them out. */
public class Modes {
  public static final int firstFilter = 0;
  public static final int secondFilter = 1;
  public static final int thirdFilter = 2;
  public static final int fourthFilter = 3;
  public static final int fifthFilter = 4;
  public static final int sixthFilter = 5;

  int filterMode = firstFilter;
  /** True while hidden entries are left out of the folder tree. */
  boolean coveringFolder = true;
  boolean active;

  public int getFilterMode() {
    return filterMode;
  }

  public boolean isCoveringFolder() {
    return coveringFolder;
  }

  /** True while a window is being opened from the tree. */
  public boolean isActive() {
    return active;
  }
}
