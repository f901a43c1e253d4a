package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

/** How remote files are transferred and opened. */
public class Modes {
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
