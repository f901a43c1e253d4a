package unnamed;

import java.io.File;

/** A node of the folder tree: a TreeFolderEntry (folder) or TreeFileEntry (file) and its file. */
public class FileNode extends LoadableNode {
  private static final long serialVersionUID = 1L;

  final File file;
  final String name;

  public FileNode(Object entry, File file, String name) {
    super(entry);
    this.file = file;
    this.name = name;
    failed = !file.exists();
  }

  public File getFile() {
    return file;
  }

  public int getKind() {
    return file.isDirectory() ? DocumentItem.KIND_FOLDER : DocumentItem.KIND_DOCUMENT;
  }

  public String getName() {
    return name;
  }
}
