/*
 * Deletes a remote folder and everything in it. It lists the folder's contents recursively into
 * files, appends the folder itself, and deletes them all while the dialog shows progress. It then
 * removes each path from the tree view and, when refresh is set, reloads each parent. An error is
 * printed and shown to the user, and the progress dialog is hidden either way.
 */
package unnamed;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JOptionPane;

class DeleteFolderTask implements Runnable {
    String errorMessage;
    final SessionManager owner;
    final String name;
    final ArrayList files;
    final ProgressDialog dialog;
    final TreeFolderEntry node;
    final boolean refresh;
    final Component parent;
    final FileBrowserPanel host;

    private static final String errorPrefix = "".intern();

    DeleteFolderTask(FileBrowserPanel host, SessionManager owner, String name, ArrayList files,
               ProgressDialog dialog, TreeFolderEntry node, boolean refresh, Component parent) {
        this.host = host;
        this.owner = owner;
        this.name = name;
        this.files = files;
        this.dialog = dialog;
        this.node = node;
        this.refresh = refresh;
        this.parent = parent;
        this.errorMessage = null;
    }

    @Override
    public void run() {
        try {
            owner.listRecursive(name, files, dialog, true);
            // The folder itself is added after its listed contents, so it comes last in files.
            files.add(new ListItem(name, 0L, node.getAttributes(), true));
            owner.deleteAll(files, dialog);

            for (Object obj : files) {
                var item = (ListItem) obj;
                host.treeView.removePath(item.getPath());
                if (refresh) {
                    host.reloadPath(Utils.getParentPath(item.getPath()), false, false);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            errorMessage = errorPrefix + ex;
        }

        // Comes after the try, so a failure in listing, deleting or updating the view is reported
        // once, and the dialog is still hidden below.
        if (errorMessage != null) {
            JOptionPane.showMessageDialog(parent, errorMessage);
        }
        dialog.setVisible(false);
    }
}
