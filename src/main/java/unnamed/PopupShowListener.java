/*
 * Action listener that opens a popup menu just below its anchor button whenever the button fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

class PopupShowListener implements ActionListener {
  final JPopupMenu menu;
  final SearchPanel owner;
  final ActionButton anchor;

  PopupShowListener(SearchPanel owner, JPopupMenu menu, ActionButton anchor) {
    this.owner = owner; this.menu = menu; this.anchor = anchor;
  }
  @Override
  public void actionPerformed(ActionEvent evt) {
    // With x=1 and y=height-2, a 24-pixel-high button puts the menu's top at y=22, overlapping its
    // bottom edge slightly.
    menu.show(anchor, 1, anchor.getHeight() - 2);
  }
}
