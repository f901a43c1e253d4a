/*
 * Switches the preferences dialog's card panel to the page for the selected tree node, comparing
 * the selection by equals against six nodes given at construction and the dialog's extra node,
 * then records it as the dialog's current node. How far the comparison runs depends on the flag
 * array that PreferencesDialog holds. Building a listener may replace that array when
 * ChainedCheckedException reports checks, which changes how later selection events are matched.
 */
package unnamed;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

import org.integrity.ChainedCheckedException;

class TreeNodeChangeListener
    implements TreeSelectionListener
{

	public void valueChanged(TreeSelectionEvent event)
	{
		// The array reference is read once per event, so a replacement during this call does not
		// change the branch taken.
		int flags[] = PreferencesDialog.getFlags();
		DefaultMutableTreeNode selectedNode = owner.tree.getSelectedNode();
		if(selectedNode == null)
			return;
		// with a null flag array the first matching node ends the search
		show:
		{
			// With a non-null flag array every test runs, so a node equal to several targets
			// leaves the card panel on the last matching page.
			if(selectedNode.equals(firstNode))
			{
				owner.cardPanel.showPanel(owner.firstNodePanel);
				if(flags == null)
					break show;
			}
			if(selectedNode.equals(secondNode))
			{
				owner.cardPanel.showPanel(owner.secondNodePanel);
				if(flags == null)
					break show;
			}
			if(selectedNode.equals(thirdNode))
			{
				owner.cardPanel.showPanel(owner.thirdNodePanel);
				if(flags == null)
					break show;
			}
			if(selectedNode.equals(fourthNode))
			{
				owner.cardPanel.showPanel(owner.fourthNodePanel);
				if(flags == null)
					break show;
			}
			if(selectedNode.equals(fifthNode))
			{
				owner.cardPanel.showPanel(owner.fifthNodePanel);
				if(flags == null)
					break show;
			}
			if(selectedNode.equals(sixthNode))
			{
				owner.cardPanel.showPanel(owner.sixthNodePanel);
				if(flags == null)
					break show;
			}
			if(selectedNode.equals(owner.extraNode))
				owner.cardPanel.showPanel(owner.extraNodePanel);
		}
		// Reached for any non-null selection, including one that matched no node, in which case
		// the visible page stays as it was.
		owner.currentNode = selectedNode;
	}

	TreeNodeChangeListener(PreferencesDialog owner, DefaultMutableTreeNode firstNode, DefaultMutableTreeNode secondNode, DefaultMutableTreeNode thirdNode, DefaultMutableTreeNode fourthNode, DefaultMutableTreeNode fifthNode, DefaultMutableTreeNode sixthNode)
	{
		int flags[] = PreferencesDialog.getFlags();
		this.owner = owner;
		this.firstNode = firstNode;
		this.secondNode = secondNode;
		this.thirdNode = thirdNode;
		this.fourthNode = fourthNode;
		this.fifthNode = fifthNode;
		this.sixthNode = sixthNode;
		// Installs a fresh five-element array, so later selection events see non-null flags and
		// test every node.
		if(ChainedCheckedException.getChecks() != null)
			PreferencesDialog.setFlags(new int[5]);
	}

	final PreferencesDialog owner;
	final DefaultMutableTreeNode firstNode;
	final DefaultMutableTreeNode secondNode;
	final DefaultMutableTreeNode thirdNode;
	final DefaultMutableTreeNode fourthNode;
	final DefaultMutableTreeNode fifthNode;
	final DefaultMutableTreeNode sixthNode;
}
