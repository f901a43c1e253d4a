package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The files of a folder, the folder's parent first; a double click enters a folder. In a small
 * window (smallGUI) long names are cut short.
 */
public class FileChooser extends FileChooserPanel {
  private static final long serialVersionUID = 1L;

  final boolean smallGUI;
  File folder;

  public FileChooser(File folder, boolean smallGUI) {
    this.smallGUI = smallGUI;
    list.setCellRenderer(new FileNameListCellRenderer(this));
    list.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        File file = list.getSelectedValue();
        if (e.getClickCount() == 2 && file != null && file.isDirectory())
          showFolder(file);
      }
    });
    showFolder(folder);
  }

  void showFolder(File folder) {
    this.folder = folder.getAbsoluteFile();
    ArrayList<File> files = new ArrayList<File>();
    if (this.folder.getParentFile() != null)
      files.add(this.folder.getParentFile());
    File[] children = this.folder.listFiles();
    if (children != null) {
      Arrays.sort(children);
      files.addAll(Arrays.asList(children));
    }
    showFiles(files);
  }
}
