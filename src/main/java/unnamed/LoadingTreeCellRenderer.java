/*
 * Base tree renderer that swaps in a node's loader icon while the node loads. It also builds
 * failure-overlay icons on demand, merging each base icon only once and caching the result.
 */
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.ImageIcon;
import javax.swing.JTree;

import tree.BaseTreeCellRenderer;
import tree.TreeCellElement;

public class LoadingTreeCellRenderer extends BaseTreeCellRenderer
{
	public static final ImageIcon failedStateIcon = new ImageIcon
	(
		LoadableNode.class.getResource
		(
			"".intern()
		)
	);

	/**
	 * Weak keys let an entry be dropped once its base icon is otherwise unreachable; WeakHashMap
	 * is not synchronized.
	 */
	public static final Map<ImageIcon,ImageIcon> failedStateIcons = new WeakHashMap<ImageIcon,ImageIcon>(5);

	public static ImageIcon getFailedStateIcon ( ImageIcon icon )
	{
		ImageIcon result = failedStateIcons.get ( icon );
		if ( result == null )
		{
			result = IconUtils.mergeIcons ( icon, failedStateIcon );
			failedStateIcons.put ( icon, result );
		}
		return result;
	}

	@Override
	public TreeCellElement getTreeCellRendererComponent ( JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus )
	{
		super.getTreeCellRendererComponent ( tree, value, selected, expanded, leaf, row, hasFocus );
		// Subclasses call this first and then leave the icon alone while the node loads, so the
		// loader icon set here survives.
		if ( value instanceof LoadableNode )
		{
			LoadableNode node = ( LoadableNode ) value;
			if ( node.isLoading() )
			{
				setIcon ( node.getLoaderIcon() ); // loading icon
			}
		}
		return this;
	}
}
