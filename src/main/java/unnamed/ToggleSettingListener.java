/*
 * Stores the check box's state as the toggle option, saves the settings and asks Utils to refresh
 * everything.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import org.integrity.ChainedCheckedException;

class ToggleSettingListener
    implements ActionListener
{

	public void actionPerformed(ActionEvent e)
	{
		boolean selected = checkBox.isSelected();
		// The check flag is read before the update; when getChecks returns non-null, the flag is
		// then set to the opposite of this earlier value.
		boolean previous = SettingsPanel.getCheckFlag();
		AppContext.getInstance().getSettings().setToggleOption(selected);
		AppContext.getInstance().saveSettings();
		Utils.refreshAll();
		if(ChainedCheckedException.getChecks() != null)
			SettingsPanel.setCheckFlag(!previous);
	}

	ToggleSettingListener(SettingsPanel owner, JCheckBox checkBox)
	{
		this.owner = owner;
		this.checkBox = checkBox;
	}

	final SettingsPanel owner;
	final JCheckBox checkBox;
}
