package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.tree.DefaultMutableTreeNode;

/** The side panel's open button: a document window for a selected file, else a folder session. */
class OpenButtonListener implements ActionListener {
  final SearchPanel owner;

  OpenButtonListener(SearchPanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    SearchTree tree = owner.folderView.tree;
    if (tree.getSelectionCount() > 0
        && ((DefaultMutableTreeNode) tree.getSelectionPath().getLastPathComponent()).getUserObject() instanceof TreeFileEntry)
      owner.openDocumentFrame();
    else
      owner.openFolderSession();
  }
}
