/*
 * Renders tree cells for file nodes, adding a file-type icon (with a failure overlay when the node
 * failed) and a display name on top of the loading-aware base rendering.
 */
package unnamed;

import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JTree;

import tree.TreeCellElement;

public class FileTreeCellRenderer extends LoadingTreeCellRenderer
{
	@Override
	public TreeCellElement getTreeCellRendererComponent ( JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus )
	{
		super.getTreeCellRendererComponent ( tree, value, selected, expanded, leaf, row, hasFocus );
		// Any value other than a FileNode throws ClassCastException here.
		FileNode node = ( FileNode ) value; // this tree will only display this type of node!
		File file = node.getFile();
		if ( node.isLoading() == false ) // do not mess with loading icon animation
		{
			ImageIcon icon = file != null ? FileUtils2.getFileIcon ( file, false ) : null;
			setIcon ( node.isFailed() ? getFailedStateIcon ( icon ) : icon ); // loaded icon
		}
		// Text falls back in this order: the node name, the non-blank display name, the non-blank
		// raw file name, then the file's description. With neither a name nor a file, the base
		// text is kept.
		if ( node.getName() != null ) 
		{
			setText ( node.getName() );
		}
		else if ( file != null )
		{
			String name = FileUtils2.getDisplayFileName ( file );
			if (  name != null && name.trim().equals ( "" ) == false ) setText ( name );
			else
			{
				name = file.getName(); // full file name
				if ( name.trim().equals ( "" ) == false ) setText ( name != null ? name : "" );
				else setText ( FileUtils2.getFileDescription ( file, null ).getDescription() ); // file man-readable description
			}
		}
		return this;
	}

}
