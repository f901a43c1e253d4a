package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * The options of the side panel's folder tree, as AppContext.getOptions() hands them out; and
 * how remote files are transferred and opened.
 */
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

  final ArrayList<Message2> messages = new ArrayList<Message2>();
  final HashSet<String> excluded = new HashSet<String>();
  String customPath;

  /** False: files are copied one by one, not packed into an archive on the server first. */
  public boolean isSet() {
    return false;
  }

  /** Where downloads go: the folder in the remote.downloads property, else ~/Downloads. */
  public String getLocalRoot() {
    return System.getProperty("remote.downloads",
        System.getProperty("user.home") + File.separator + "Downloads");
  }

  /** Extensions of files that are downloaded but not opened. */
  public HashSet<String> getExcluded() {
    return excluded;
  }

  /** The program to open local copies with; none: the desktop's. */
  public String getCustomPath() {
    return customPath;
  }

  /** 0: open local copies with the desktop's program; 1: with the custom one. */
  public int getMode() {
    return 0;
  }

  public ArrayList<Message2> messages() {
    return messages;
  }
}
