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
            boolean dragging = false;
            if (this.tree.popupMenu != null) {
                dragging = this.tree.popupMenu.isVisible();
            }

            if (dragging) {
                this.tree.hoverSupport.getButton().setVisible(false);
                return;
            }

            int zero = this.tree.getRowAt(event.getPoint());
            if (zero > 0) {
                if (this.tree.view.getWidth() - event.getX() < 5) {
                    this.tree.hoverSupport.getButton().setVisible(false);
                    return;
                }

                DefaultMutableTreeNode selectedNode =
                    this.tree.view.getNodeForRow(zero);
                Rectangle rectangle = this.tree.view.getRowBounds(zero);
                HoverButton button = this.tree.hoverSupport.getButton();
                int rowHeight = button.getPreferredSize().width;
                int x = this.tree.getWidth() - rowHeight + 8;
                Rectangle bounds = new Rectangle(
                        x,
                        rectangle.y + (rectangle.height - button.getPreferredSize().height) / 2,
                        rowHeight,
                        button.getPreferredSize().height);
                this.tree.hoverSupport.getHandler().showFor(bounds, selectedNode);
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
