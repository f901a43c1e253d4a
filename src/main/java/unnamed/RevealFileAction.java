package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.tree.DefaultMutableTreeNode;

class RevealFileAction implements ActionListener {
    final TreePopupMenu menu;

    RevealFileAction(TreePopupMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(ActionEvent event) {
        FileBrowser session =
            AppContext.getInstance().getUi().getMainFrame()
                .getMainPanel().getBrowserTabs().getFileBrowser();
        DefaultMutableTreeNode node = this.menu.tree.getSelectedNode();
        if (node.getUserObject().getClass().equals(DirectoryEntry.class)) {
            DirectoryEntry entry = (DirectoryEntry)node.getUserObject();
            DocumentItem file =
                AppContext.getInstance().getDocuments()
                    .findByPath(entry.getFile().getAbsolutePath());
            session.showFile(file.getPath(), file.getName());
            this.menu.controller.setVisible(false);
        }

    }
}
