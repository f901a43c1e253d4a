package unnamed;

/** A list of files whose long names are cut short in a small window (smallGUI). */
public class FileChooser extends FileChooserPanel {
  private static final long serialVersionUID = 1L;

  final boolean smallGUI;

  public FileChooser(boolean smallGUI) {
    this.smallGUI = smallGUI;
    list.setCellRenderer(new FileNameListCellRenderer(this));
  }
}
