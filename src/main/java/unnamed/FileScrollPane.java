package unnamed;

/** The scroll pane around a file browser's table. */
public class FileScrollPane extends ScrollPane {
  private static final long serialVersionUID = 1L;

  final FileBrowserPanel owner;

  public FileScrollPane(FileBrowserPanel owner, FileTable table) {
    super(table);
    this.owner = owner;
  }
}
