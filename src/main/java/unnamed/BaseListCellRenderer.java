/*
 * Sets up one shared label for each list cell. Font, enabled state and foreground come from the
 * list. An Icon value is drawn as an icon unless a UI mode is set, any other value as text, and
 * the margins grow with the selection shade width. Subclasses call this method first and then
 * replace the icon and text.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.ListUI;

import org.integrity.ChainedCheckedException;

public class BaseListCellRenderer extends RendererLabel implements ListCellRenderer
{
	private static final String componentName;

	// Decodes the component name
	static
	{
		String s = "";
		{
			char[] c2 = s.toCharArray();
			for (int i42 = 0; i42 < c2.length; ++i42)
			{
				int key;
				switch (i42 % 7)
				{
					case 0:
						key = 98;
						break;
					case 1:
						key = 64;
						break;
					case 2:
						key = 64;
						break;
					case 3:
						key = 42;
						break;
					case 4:
						key = 29;
						break;
					case 5:
						key = 66;
						break;
					default:
						key = 42;
						break;
				}
				c2[i42] = (char)(c2[i42] ^ (117 ^ key));
			}
			componentName = new String(c2).intern();
		}
	}

	/**
	 * Creates a new object.
	 */
	public BaseListCellRenderer()
    {
        super();
        setName(componentName);
	}

	@Override
	public Component getListCellRendererComponent(
		JList list,
		Object value,
		int index,
		boolean isSelected,
		boolean cellHasFocus)
	{
		setFont(list.getFont());
		// A null mode keeps Icon values drawn as icons; any non-null mode shows their text
		// instead.
		String uiMode = UiModeState.getMode();
		setEnabled(list.isEnabled());

		setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());

		// Set the label text
		if (value instanceof Icon)
		{
			setIcon((Icon)value);
			setText("");
            if (uiMode != null)
			{
				// With a mode set, the icon is replaced by the value's text
				ChainedCheckedException.setArguments(new String[1]);
				setIcon(null);
				setText(value.toString());
			}
		}
		else
		{
			// The same label paints every cell, so an icon left by an earlier Icon value must be
			// cleared here; a null value gives empty text.
			setIcon(null);
			setText((value == null) ? "" : value.toString());
		}

		// The margins reserve space to draw the selection shade.
		ListUI listUI = list.getUI();

		int shadeWidth =
			(listUI instanceof ShadedListUI)
				? ((ShadedListUI)listUI).getSelectionShadeWidth()
				: UiMetrics.selectionShadeWidth;

		// Only an Icon still shown as an icon gets the narrower second margin; a shade width of 3
		// gives 5, 5, 5, 7 with an icon and 5, 7, 5, 7 without.
		setMargin(shadeWidth + 2, shadeWidth + (getIcon() != null ? 2 : 4), shadeWidth + 2, shadeWidth + 4);

		setComponentOrientation(list.getComponentOrientation());
		return this;
	}
}
