/*
 * Renders typed tree nodes with an icon picked by node type, plus a failure overlay when the node
 * failed, and leaves a loading node's loader icon in place.
 */
package unnamed;

import javax.swing.ImageIcon;
import javax.swing.JTree;

import tree.TreeCellElement;
import tree.TreeIcons;

public class NodeTreeCellRenderer extends LoadingTreeCellRenderer
{
	@Override
	public TreeCellElement getTreeCellRendererComponent ( JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus )
	{
		super.getTreeCellRendererComponent ( tree, value, selected, expanded, leaf, row, hasFocus );
		if ( value instanceof TypedNode )
		{
			TypedNode node = ( TypedNode ) value;
			if ( node.isLoading() == false ) // do not mess with loading icon animation
			{
				ImageIcon icon = null;
				switch ( node.getType() )
				{
					case root:
					icon = TreeIcons.ROOT_ICON;
					break;
					case folder:
					// Folders show the open icon when expanded and the closed one otherwise.
					icon = expanded ? TreeIcons.OPEN_ICON : TreeIcons.CLOSED_ICON;
					break;
					case leaf:
					icon = TreeIcons.LEAF_ICON;
					break;
				}
				setIcon ( ( node.isFailed() ) ? getFailedStateIcon ( icon ) : icon ); // loaded icon
			}
			// Text is set even while loading; values that are not TypedNode keep the base
			// rendering.
			setText ( node.getName() );
		}
		return this;
	}
}
