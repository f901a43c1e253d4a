/*
 * Handles mouse buttons on the search tree. A press records the path under the pointer and may arm
 * an in-place edit. On release, a left double-click opens a file entry and a right click builds
 * the context menu. An edit is armed only by a single press more than 20 ms after the last
 * selection change, which TreeSelectionTracker records, and it is cleared again on release, enter
 * and exit. The controller's popup-open flag is set here and cleared by PopupCloseListener when
 * the menu goes away.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

class TreeMouseHandler implements MouseListener {
    final SearchTree tree;
    /**
     * Passed on to each TreePopupMenu built here.
     */
    final boolean search;
    /**
     * Set only on macOS clicks.
     */
    long lastClickTime;
    final SearchPanel panel;

    TreeMouseHandler(SearchTree tree, SearchPanel panel, boolean search) {
        this.tree = tree;
        this.panel = panel;
        this.search = search;
        this.lastClickTime = 0L;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        if (OsChecks.isMacOs()) {
            lastClickTime = System.currentTimeMillis();
        }

    }

    @Override
    public void mousePressed(MouseEvent event) {
        int row = this.tree.view.getRowForLocation(
                event.getX(), event.getY());
        // The pressed path is stored on the tree for every press, before any branch below runs.
        this.tree.pressedPath =
            this.tree.view.getPathForLocation(event.getX(), event.getY());
        // A left press outside any row clears the selection; a press with other buttons keeps it.
        if (row == -1) {
            if (event.getButton() == MouseEvent.BUTTON1) {
                this.tree.getSelectionModel().clearSelection();
            }
        } else if (event.getClickCount() == 1) {
            // An edit is armed only when more than 20 ms have passed since the last selection
            // change and exactly one row is selected; a gap of 5 ms leaves editPending as it was.
            long sinceSelection =
                System.currentTimeMillis() - this.tree.lastSelectionTime;
            if (sinceSelection > 20L && this.tree.view.getSelectionCount() == 1) {
                this.tree.editPending = true;
            }
        }
    }

    @Override
    public void mouseReleased(MouseEvent event) {
        TreeController controller = this.panel.getTreeController();
        MainWindow window = controller.getMainWindow();
        SearchTree t = (SearchTree)event.getSource();
        int row = this.tree.getRowAt(event.getPoint());
        boolean rootClicked = false;
        // Row 0 is the root row; the flag is passed to the popup menu.
        if (row == 0) {
            rootClicked = true;
        }

        DefaultMutableTreeNode leadNode = t.getNodeForRow(row);
        TreePath targetPath = null;
        // targetPath stays null when no row lies under the pointer.
        if (row > -1) {
            targetPath = t.getPathForNode(leadNode);
            if (event.getButton() == MouseEvent.BUTTON1 && leadNode != null) {
                TreeFileEntry dir;
                // This is an exact class match, so only file entries open on a double-click.
                if (leadNode.getUserObject().getClass()
                        .equals(TreeFileEntry.class)) {
                    dir = (TreeFileEntry)leadNode.getUserObject();
                    if (event.getClickCount() == 2) {
                        // The active editor is read now, but the open is deferred through
                        // invokeLater so it runs after this mouse event has finished.
                        TabContent page =
                            window.getWorkspace().getEditorPane().getActiveEditor();
                        SwingUtilities.invokeLater(
                                new OpenNodeTask(this, page,
                                		         dir, window));
                    }
                }
            }
        }

        // A right click hides the hover button first, then builds a new menu for the clicked node.
        if (event.getButton() == MouseEvent.BUTTON3) {
            this.tree.getHoverSupport().getButton().setVisible(false);
            DefaultMutableTreeNode selectedNode = leadNode;
            // With no node under the pointer, the menu acts on the root and is told the root was
            // clicked.
            if (selectedNode == null) {
                selectedNode = this.tree.root;
                rootClicked = true;
            }

            this.tree.popupMenu = new TreePopupMenu(t, selectedNode,
                    controller, rootClicked, this.search);
            this.tree.popupMenu.show((Component)event.getSource(),
                    event.getX() + 1, event.getY() + 1);
            // The flag is set after show, and the close listener added next clears it when the
            // menu hides or is cancelled.
            controller.setPopupOpen(true);
            this.tree.popupMenu.addPopupMenuListener(
                    new PopupCloseListener(this, controller));
            List<DefaultMutableTreeNode> selected = t.getSelectedNodes();
            boolean isSelected = false;

            // If the clicked node is already among the selected nodes, the selection is kept;
            // otherwise the clicked row alone becomes selected.
            for (DefaultMutableTreeNode node : selected) {
                if (node.equals(selectedNode)) {
                    isSelected = true;
                    break;
                }
            }

            if (!isSelected) {
                t.setSelectionPath(targetPath);
            }
        }

        // Any edit armed by the press is cancelled on release.
        if (this.tree.editPending) {
            this.tree.editPending = false;
        }
    }

    @Override
    public void mouseEntered(MouseEvent event) {
        // Entering the tree drops a pending edit.
        this.tree.editPending = false;
    }

    @Override
    public void mouseExited(MouseEvent event) {
        // Leaving the tree also drops a pending edit.
        this.tree.editPending = false;
    }
}
