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
    final boolean refresh;
    long lastClickTime;
    final SearchPanel menu;

    TreeMouseHandler(SearchTree tree, SearchPanel menu, boolean refresh) {
        this.tree = tree;
        this.menu = menu;
        this.refresh = refresh;
        this.lastClickTime = 0L;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        boolean doubleClick = event.getClickCount() == 2;
        if (OsChecks.isMacOs()) {
            boolean isDoubleClick =
                (System.currentTimeMillis() - this.lastClickTime) < 1500L;
            lastClickTime = System.currentTimeMillis();
        }

    }

    @Override
    public void mousePressed(MouseEvent event) {
        int row = this.tree.view.getRowForLocation(
                event.getX(), event.getY());
        this.tree.pressedPath =
            this.tree.view.getPathForLocation(event.getX(), event.getY());
        if (row == -1) {
            if (event.getButton() == 1) {
                this.tree.getSelectionModel().clearSelection();
            }

            if (event.getButton() == 3);
        } else if (event.getClickCount() == 1) {
            long drag =
                System.currentTimeMillis() - this.tree.lastSelectionTime;
            if (drag > 20L && this.tree.view.getSelectionCount() == 1) {
                this.tree.editPending = true;
            }
        }
    }

    @Override
    public void mouseReleased(MouseEvent event) {
        TreeController popupMenu = this.menu.getTreeController();
        MainWindow p = popupMenu.getMainWindow();
        SearchTree t = (SearchTree)event.getSource();
        int zero = this.tree.getRowAt(event.getPoint());
        boolean rootClicked = false;
        if (zero == 0) {
            rootClicked = true;
        }

        DefaultMutableTreeNode leadNode = t.getNodeForRow(zero);
        TreePath targetPath = null;
        if (zero > -1) {
            targetPath = t.getPathForNode(leadNode);
            if (event.getButton() == 1 && leadNode != null) {
                DirectoryEntry dir;
                if (leadNode.getUserObject().getClass()
                        .equals(DirectoryEntry.class)) {
                    dir = (DirectoryEntry)leadNode.getUserObject();
                    if (event.getClickCount() == 2) {
                        TabContent page =
                            p.getWorkspace().getEditorPane().getActiveEditor();
                        SwingUtilities.invokeLater(
                                new OpenNodeTask(this, page,
                                		         dir, p));
                    }
                }

                if (event.getClickCount() == 1) {
                    ;
                }
            }
        }

        if (event.getButton() == 3) {
            this.tree.getHoverSupport().getButton().setVisible(false);
            DefaultMutableTreeNode selectedNode = leadNode;
            if (selectedNode == null) {
                selectedNode = this.tree.root;
                rootClicked = true;
            }

            this.tree.popupMenu = new TreePopupMenu(t, selectedNode,
                    popupMenu, rootClicked, this.refresh);
            this.tree.popupMenu.show((Component)event.getSource(),
                    event.getX() + 1, event.getY() + 1);
            popupMenu.setPopupOpen(true);
            this.tree.popupMenu.addPopupMenuListener(
                    new PopupCloseListener(this, popupMenu));
            List selected = t.getSelectedNodes();
            boolean isSelected = false;

            for (DefaultMutableTreeNode secondNode : (List<DefaultMutableTreeNode>) selected) {
                if (secondNode.equals(selectedNode)) {
                    isSelected = true;
                    break;
                }
            }

            if (!isSelected) {
                t.setSelectionPath(targetPath);
            }
        }

        if (this.tree.editPending) {
            this.tree.editPending = false;
        }
    }

    @Override
    public void mouseEntered(MouseEvent event) {
        this.tree.editPending = false;
    }

    @Override
    public void mouseExited(MouseEvent event) {
        this.tree.editPending = false;
    }
}
