/*
 * Builds the folder tree's context menu for one node. Items are enabled by whether the root was
 * clicked and whether this is a search tree, and each action gets the menu to reach the tree, node
 * and controller.
 */
package unnamed;

import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.tree.DefaultMutableTreeNode;

/** The context menu of a folder tree node. */
public class TreePopupMenu extends JPopupMenu {
  private static final long serialVersionUID = 1L;

  final SearchTree tree;
  final DefaultMutableTreeNode node;
  final FileNode file;
  final TreeController controller;

  public TreePopupMenu(SearchTree tree, DefaultMutableTreeNode node, TreeController controller,
      boolean rootClicked, boolean search) {
    this.tree = tree;
    this.node = node;
    // The node must be a FileNode, or this cast throws.
    this.file = (FileNode) node;
    this.controller = controller;
    // Open has two listeners; both run on one click.
    item("Open", new OpenEditorAction(this)).addActionListener(new NodeDataAction(this));
    // Desktop-open and show-in-browser appear only for file entries.
    if (node.getUserObject() instanceof TreeFileEntry) {
      item("Open with the desktop", new OpenFileAction(this));
      item("Show in file browser", new RevealFileAction(this));
    }
    addSeparator();
    // Cut and copy are off for the root and in search trees; paste is off only in search trees.
    item("Cut", new TreeCutAction(this)).setEnabled(!rootClicked && !search);
    item("Copy", new TreeCopyAction(this)).setEnabled(!rootClicked && !search);
    item("Paste", new TreePasteAction(this)).setEnabled(!search);
    addSeparator();
    item("Refresh", new TreeRefreshAction(this));
    item("Reload folder", new TreeReloadFolderAction(this));
    item("Expand all", new ExpandAllListener(controller.panel));
    item("Show selected", new PopupShowAction(this));
    item("Show hidden entries", new ShowAction(this));
    item("Hide hidden entries", new HideAction(this));
    addSeparator();
    item("Cancel", new TreeCancelAction(this));
  }

  JMenuItem item(String text, ActionListener action) {
    // add returns the item it was given, so a listener can be attached and the item returned for
    // chaining.
    JMenuItem item = add(new JMenuItem(text));
    item.addActionListener(action);
    return item;
  }
}
