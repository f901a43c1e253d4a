/*
 * Shows the card for the selected tree node of a ProjectSession, then uses canLeavePage to decide
 * whether currentNode moves to the new node or the earlier selection is restored. The first two
 * nodes use panels passed to the constructor; the extra, other and third nodes use the session's
 * own panels. Whether the search stops at the first match and whether a refused move still updates
 * currentNode both depend on the checks array held by TreeNodePanel.
 */
package unnamed;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

import org.integrity.ChainedCheckedException;

class TreeNodeSelectionListener
    implements TreeSelectionListener
{

	public void valueChanged(TreeSelectionEvent event)
	{
		ChainedCheckedException exceptions[] = TreeNodePanel.getChecks();
		// Recorded before the null check, so even a cleared selection updates the time.
		owner.lastSelectionTime = System.currentTimeMillis();
		DefaultMutableTreeNode node = owner.tree.getSelectedNode();
		if(node == null)
			return;
		// with a non-null check array the first matching node ends the search
		show:
		{
			if(node.equals(firstNode))
			{
				owner.cardPanel.showPanel(firstPanel);
				if(exceptions != null)
					break show;
			}
			if(node.equals(secondNode))
			{
				owner.cardPanel.showPanel(secondPanel);
				if(exceptions != null)
					break show;
			}
			if(node.equals(owner.extraNode))
			{
				owner.cardPanel.showPanel(owner.extraNodePanel);
				if(exceptions != null)
					break show;
			}
			if(node.equals(owner.otherNode))
			{
				owner.cardPanel.showPanel(owner.otherNodePanel);
				if(exceptions != null)
					break show;
			}
			if(node.equals(thirdNode))
				owner.cardPanel.showPanel(owner.thirdNodePanel);
		}
		// The check runs after the new card is already shown, so a refusal relies on
		// restoreSelection to bring back the old selection.
		boolean check = owner.canLeavePage();
		if(!check)
		{
			// If the refused selection is already the current node, nothing else changes.
			if(node.equals(owner.currentNode))
				return;
			owner.restoreSelection();
			// With a null checks array control continues after restoring, and currentNode still
			// becomes the new node.
			if(exceptions != null)
				return;
		}
		owner.currentNode = node;
	}

	TreeNodeSelectionListener(ProjectSession owner, DefaultMutableTreeNode firstNode, AccountPanel firstPanel, DefaultMutableTreeNode secondNode, OptionPanel secondPanel, DefaultMutableTreeNode thirdNode)
	{
		this.owner = owner;
		this.firstNode = firstNode;
		this.firstPanel = firstPanel;
		this.secondNode = secondNode;
		this.secondPanel = secondPanel;
		this.thirdNode = thirdNode;
	}

	final ProjectSession owner;
	final DefaultMutableTreeNode firstNode;
	final AccountPanel firstPanel;
	final DefaultMutableTreeNode secondNode;
	final OptionPanel secondPanel;
	final DefaultMutableTreeNode thirdNode;
}
