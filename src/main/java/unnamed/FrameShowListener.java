/*
 * Brings the frame to the front on each action, packing it and placing it relative to the main
 * window only when it was hidden, so a frame already on screen keeps its size and place.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

class FrameShowListener implements ActionListener
{
	final JFrame frame;
	final MainWindow parent;
	final ModePanel settingsPanel;

	FrameShowListener(ModePanel settingsPanel, JFrame frame, MainWindow parent)
	{
		this.settingsPanel = settingsPanel;
		this.frame = frame;
		this.parent = parent;
	}

	public void actionPerformed(ActionEvent e)
	{
		if (!frame.isVisible())
		{
			frame.pack();
			frame.setLocationRelativeTo(parent);
		}
		frame.setVisible(true);
		frame.toFront();
	}
}
