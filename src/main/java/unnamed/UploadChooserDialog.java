/*
 * Wraps a JFileChooser in a dialog that allows several files and folders at once. The result is
 * set to OK only on approve, and the chosen files are turned into TreeFolderEntry or TreeFileEntry
 * items.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

/**
 * Chooses local files and folders to upload. A chosen folder comes as a TreeFolderEntry, a file as a
 * TreeFileEntry, each with its local path; the chooser's folder is the selected name.
 */
public class UploadChooserDialog extends ChooserDialog {
  private static final long serialVersionUID = 1L;

  final JFileChooser chooser = new JFileChooser();

  public UploadChooserDialog(JFrame owner, String title) {
    super(owner, title);
    chooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
    chooser.setMultiSelectionEnabled(true);
    // Any chooser action, approve or cancel, hides the dialog; only approve sets RESULT_OK.
    chooser.addActionListener(e -> {
      if (JFileChooser.APPROVE_SELECTION.equals(e.getActionCommand()))
        result = RESULT_OK;
      setVisible(false);
    });
    add(chooser);
    pack();
  }

  public String getSelectedName() {
    // This is the folder shown in the chooser, not a chosen file.
    return chooser.getCurrentDirectory().getAbsolutePath();
  }

  public ArrayList<Object> getSelectedItems() {
    ArrayList<Object> items = new ArrayList<Object>();
    File[] files = chooser.getSelectedFiles();
    // Falls back to the single selection when the multi-selection array is empty.
    if (files.length == 0 && chooser.getSelectedFile() != null)
      files = new File[] {chooser.getSelectedFile()};
    for (File file : files) {
      // Names typed for files that don't exist are dropped.
      if (!file.exists())
        continue;
      if (file.isDirectory()) {
        TreeFolderEntry folder = new TreeFolderEntry();
        folder.setName(file.getName());
        folder.setPath(file.getAbsolutePath());
        items.add(folder);
      } else {
        TreeFileEntry entry = new TreeFileEntry();
        entry.setName(file.getName());
        entry.setPath(file.getAbsolutePath());
        // Only files get a size; folders are listed with name and path alone.
        entry.setSize(file.length());
        items.add(entry);
      }
    }
    return items;
  }
}
