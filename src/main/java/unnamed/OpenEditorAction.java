/*
 * Opens the document or folder behind the popup menu's file entry, reusing a window already open
 * for that item. The entry's absolute path is looked up in the document registry, and the item's
 * id is used to find an existing window. If one exists, it is made visible instead of a second
 * window being created.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

class OpenEditorAction implements ActionListener {
    final TreePopupMenu menu;

    OpenEditorAction(TreePopupMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(ActionEvent event) {
        this.menu.controller.setBusy(true);
        DocumentItem item =
            AppContext.getInstance().getDocuments()
                .findByPath(this.menu.file.getFile().getAbsolutePath());
        JFrame window =
            AppContext.getInstance().getWindows().findWindow(item.getId());
        // Documents open in a DocumentFrame parented to the main window.
        if (this.menu.file.getKind() == DocumentItem.KIND_DOCUMENT) {
            if (window != null) {
                ((DocumentFrame)window).setVisible(true);
                return;
            }

            this.menu.controller.getMainWindow();
            new DocumentFrame(
                    null, null, MainWindow.getInstance(), item, null);
            return;
        }

        // Kinds other than document and folder fall through and do nothing.
        if (this.menu.file.getKind() == DocumentItem.KIND_FOLDER) {
            if (window != null) {
                ((FolderSession)window).setVisible(true);
                return;
            }

            // A folder session gets the parent directory of the entry's file, not the file path
            // itself, and also gets the tree node.
            String path = this.menu.file.getFile().getParent();
            this.menu.controller.getMainWindow();
            new FolderSession(path, this.menu.controller,
                    		  MainWindow.getInstance(), item, this.menu.node);
        }

    }
}
