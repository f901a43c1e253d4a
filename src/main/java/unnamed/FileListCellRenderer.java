/*
 * Draws File list entries with the file's icon and display name, and keeps the superclass's font,
 * colours, margins and orientation.
 */
package unnamed;

import java.awt.Component;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JList;

class FileListCellRenderer extends BaseListCellRenderer
{
	final FileChooserPanel fileChooserPanel;

	/**
	 * Creates a new FileListCellRenderer object.
	 */
	FileListCellRenderer(FileChooserPanel fileChooserPanel)
{
		super();
		this.fileChooserPanel = fileChooserPanel;
	}

	@Override
	public Component getListCellRendererComponent(
		JList list,
		Object value,
		int index,
		boolean isSelected,
		boolean cellHasFocus)
	{
		JLabel listCellRendererComponent =
			(JLabel)super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		// The cast fails with ClassCastException for a value that is not a File. Since a File is
		// not an Icon, the superclass has already set the iconless margin.
		listCellRendererComponent.setIcon(FileUtils2.getFileIcon((File)value));
		listCellRendererComponent.setText(FileUtils2.getDisplayFileName((File)value));

		return listCellRendererComponent;
	}
}
