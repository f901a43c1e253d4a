/*
 * Centered hotkey label in bold, in the hotkey colour, with a fixed style id and its font size
 * changed by -1.
 */
package unnamed;

import javax.swing.SwingConstants;

/**
 * Label that displays some sort of hotkey signal.
 */
public class HotkeyLabel extends BaseLabel
{
	private static final String styleId = "".intern();

	public HotkeyLabel()
	{
		setStyleId(styleId);
		setForeground(UiColors.hotkeyColor);
		FontUtils.setBoldFont(this);
		FontUtils.changeFontSize(this, -1);
		setHorizontalAlignment(SwingConstants.CENTER);
		setVerticalAlignment(SwingConstants.CENTER);
	}
}
