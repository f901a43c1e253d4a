package unnamed;

import java.util.ArrayList;

/** The folder a file browser shows; its listeners show it again when it changes. */
public class SelectionModel {
  final boolean multiple;
  TreeFolderEntry currentFolder;
  final ArrayList<Runnable> listeners = new ArrayList<Runnable>();

  public SelectionModel(boolean multiple) {
    this.multiple = multiple;
  }

  public TreeFolderEntry getCurrentFolder() {
    return currentFolder;
  }

  public void setCurrentFolder(TreeFolderEntry folder) {
    currentFolder = folder;
    for (Runnable listener : listeners)
      listener.run();
  }
}
