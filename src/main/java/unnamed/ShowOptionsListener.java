/*
 * Action listener that calls showOptions on the tree of the owning SearchPanel's folder view for
 * each action event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowOptionsListener implements ActionListener {
  final SearchPanel owner;

  ShowOptionsListener(SearchPanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    owner.folderView.getTree().showOptions();
  }
}
