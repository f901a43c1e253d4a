/*
 * Draws File list entries with their icon and a display name that FileUtils2 shortens according to
 * the owning chooser's smallGUI flag, on top of the superclass's font, colours and margins.
 */
package unnamed;

import java.awt.Component;
import java.io.File;

import javax.swing.JList;

class FileNameListCellRenderer extends BaseListCellRenderer
{
	final FileChooser fileChooser;

	/**
	 * Creates a new FileNameListCellRenderer object.
	 */
	FileNameListCellRenderer(FileChooser fileChooser)
{
		super();
		this.fileChooser = fileChooser;
	}

	@Override
	public Component getListCellRendererComponent(
		JList list,
		Object value,
		int index,
		boolean isSelected,
		boolean cellHasFocus)
	{
		RendererLabel listCellRendererComponent =
			(RendererLabel)super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		// A value that is not a File fails this cast with ClassCastException.
		File file		= (File)value;
		listCellRendererComponent.setIcon(FileUtils2.getFileIcon(file));
		// smallGUI is read on every call, so changing it on the chooser takes effect at the next
		// repaint.
		listCellRendererComponent.setText(FileUtils2.getShortFileName(FileUtils2.getDisplayFileName(file), fileChooser.smallGUI));

		return listCellRendererComponent;
	}
}
