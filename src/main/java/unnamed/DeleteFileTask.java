/*
 * Deletes the entry's remote file through the tree view's session, then removes its path from the
 * tree. Any failure is printed and shown in a message dialog.
 */
package unnamed;

import javax.swing.JOptionPane;

/** Deletes one remote file and drops it from the view. */
class DeleteFileTask implements Runnable {
  final FileBrowserPanel owner;
  final TreeFileEntry entry;

  DeleteFileTask(FileBrowserPanel owner, TreeFileEntry entry) {
    this.owner = owner;
    this.entry = entry;
  }

  public void run() {
    try {
      owner.treeView.getSession().deleteFile(entry.getPath());
      // Reached only after a successful delete, so a failed one leaves the entry in view.
      owner.treeView.removePath(entry.getPath());
    } catch (Exception e) {
      e.printStackTrace();
      JOptionPane.showMessageDialog(owner, e.getMessage());
    }
  }
}
