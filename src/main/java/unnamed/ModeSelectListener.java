/*
 * Copies whichever of the panel's off, line or window buttons is selected into its mode field and
 * applies the matching layout.
 */
package unnamed;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class ModeSelectListener implements ActionListener
{
	final ModePanel panel;

	ModeSelectListener(ModePanel panel)
	{
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e)
	{
		String[] tokens = RecentFilesPanel.tokens();
		if (panel.offButton.isSelected())
		{
			panel.mode = ModePanel.MODE_OFF;
			panel.offButton.setSelected(true);
			if (tokens == null)
			{
				return;
			}
		}
		if (panel.lineButton.isSelected())
		{
			panel.mode = ModePanel.MODE_LINE;
			panel.lineButton.setSelected(true);
			panel.applyMode(panel.lastCount);
			if (tokens == null)
			{
				return;
			}
		}
		if (panel.windowButton.isSelected())
		{
			panel.windowButton.setSelected(true);
			panel.mode = ModePanel.MODE_WINDOW;
			// Window mode applies the screens' default layout instead of the last line count, then
			// opens the display setup dialog when the primary screen has a zero dimension.
			panel.applyMode(AppContext.current().screens().defaultLayout());
			ScreenBounds bounds = AppContext.current().screens().primary();
			if (bounds.width() == 0 || bounds.height() == 0)
			{
				// getWindowAncestor returns null when the panel is not yet inside a window, and
				// that null is passed on as the dialog owner.
				Window owner = SwingUtilities.getWindowAncestor(panel);
				new DisplaySetupDialog(AppContext.current().screens(), owner, panel);
			}
		}
	}
}
