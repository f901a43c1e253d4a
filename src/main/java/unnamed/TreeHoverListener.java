/*
 * Places a hover button at the right end of the tree row under the mouse. It hides the button
 * while a popup menu is open, over the root row or no row, and within 5 pixels of the view's right
 * edge. Dragging cancels an edit armed by TreeMouseHandler, and so does a move when there is no
 * hover support or when the button was just shown.
 */
package unnamed;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.tree.DefaultMutableTreeNode;

class TreeHoverListener implements MouseMotionListener {
    final SearchTree tree;

    TreeHoverListener(SearchTree tree) {
        this.tree = tree;
    }

    @Override
    public void mouseMoved(MouseEvent event) {
        if (this.tree.hoverSupport != null) {
            boolean popupVisible = false;
            if (this.tree.popupMenu != null) {
                popupVisible = this.tree.popupMenu.isVisible();
            }

            // An open context menu takes priority, so the button stays hidden beneath it.
            if (popupVisible) {
                this.tree.hoverSupport.getButton().setVisible(false);
                return;
            }

            int row = this.tree.getRowAt(event.getPoint());
            // Row 0 is the root and -1 means no row, so neither gets a button.
            if (row > 0) {
                // Within 5 pixels of the view's right edge, for example at x 396 in a 400-pixel
                // view, the button is hidden.
                if (this.tree.view.getWidth() - event.getX() < 5) {
                    this.tree.hoverSupport.getButton().setVisible(false);
                    return;
                }

                DefaultMutableTreeNode hoveredNode =
                    this.tree.view.getNodeForRow(row);
                Rectangle rowBounds = this.tree.view.getRowBounds(row);
                HoverButton button = this.tree.hoverSupport.getButton();
                int buttonWidth = button.getPreferredSize().width;
                // The button is right-aligned against the tree's width, then shifted 8 pixels
                // further right.
                int x = this.tree.getWidth() - buttonWidth + 8;
                // The button is centred vertically in the row: for a row at y 40 with height 20
                // and a button height of 16, y is 40 + (20 - 16) / 2 = 42.
                Rectangle bounds = new Rectangle(
                        x,
                        rowBounds.y + (rowBounds.height - button.getPreferredSize().height) / 2,
                        buttonWidth,
                        button.getPreferredSize().height);
                this.tree.hoverSupport.getHandler().showFor(bounds, hoveredNode);
                this.tree.hoverSupport.getButton().setVisible(true);
            } else {
                this.tree.hoverSupport.getButton().setVisible(false);
                return;
            }
        }

        this.tree.editPending = false;
    }

    @Override
    public void mouseDragged(MouseEvent event) {
        this.tree.editPending = false;
    }
}
