/*
 * Action listener that calls expandAll on the tree of the owning SearchPanel's folder view for
 * each action event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExpandAllListener implements ActionListener {
  final SearchPanel owner;

  ExpandAllListener(SearchPanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    owner.folderView.getTree().expandAll();
  }
}
