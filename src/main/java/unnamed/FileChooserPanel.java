package unnamed;

import java.awt.BorderLayout;
import java.io.File;
import java.util.List;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/** A list of files, each with its icon and display name. */
public class FileChooserPanel extends JPanel {
  private static final long serialVersionUID = 1L;

  final JList<File> list = new JList<File>();

  public FileChooserPanel() {
    super(new BorderLayout());
    list.setCellRenderer(new FileListCellRenderer(this));
    add(new JScrollPane(list));
  }

  void showFiles(List<File> files) {
    list.setListData(files.toArray(new File[0]));
  }
}
