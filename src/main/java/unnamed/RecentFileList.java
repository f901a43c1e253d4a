package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Paths of recently used files, the latest first. */
public class RecentFileList {
  final ArrayList<String> paths = new ArrayList<String>();

  public RecentFileList(List<String> paths) {
    this.paths.addAll(paths);
  }

  public boolean contains(String path) {
    return paths.contains(path);
  }

  /** Puts the path first, adding it where it isn't in the list. */
  public void moveToFront(String path) {
    paths.remove(path);
    paths.add(0, path);
  }

  public int size() {
    return paths.size();
  }
}
