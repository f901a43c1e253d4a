/*
 * On each checkbox action, passes the inverse of the box's selected state to the folder tree's
 * setOption, so a checked box sets the option to false.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

// Simple listener adapter forwarding checkbox toggles to SearchPanel.
class CheckboxToggleListener implements ActionListener {
  final JCheckBox box;
  final SearchPanel owner;

  CheckboxToggleListener(SearchPanel owner, JCheckBox box) {
    this.owner = owner;
    this.box = box;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    owner.folderView.getTree().setOption(!box.isSelected());
  }
}
