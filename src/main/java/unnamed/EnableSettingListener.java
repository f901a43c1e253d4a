/*
 * Copies the check box's state into the enable option of the application-wide settings and saves
 * them, so each click is followed by a save.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

class EnableSettingListener
    implements ActionListener
{

	public void actionPerformed(ActionEvent e)
	{
		// The box is read inside the handler, so it gives the state after the click has toggled
		// it.
		boolean selected = checkBox.isSelected();
		AppContext.getInstance().getSettings().setEnableOption(selected);
		AppContext.getInstance().saveSettings();
	}

	EnableSettingListener(SettingsPanel owner, JCheckBox checkBox)
	{
		this.owner = owner;
		this.checkBox = checkBox;
	}

	final SettingsPanel owner;
	final JCheckBox checkBox;
}
