/*
 * Stores the inverse of the check box in the search-enabled setting, so a ticked box turns search
 * off, then has the app context apply the settings.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

class SettingCheckBoxListener implements ActionListener
{
	final PreferencesDialog dialog;
	final JCheckBox checkBox;

	SettingCheckBoxListener(PreferencesDialog dialog, JCheckBox checkBox)
	{
		this.dialog = dialog;
		this.checkBox = checkBox;
	}

	public void actionPerformed(ActionEvent e)
	{
		AppContext.current().settings().setSearchEnabled(!checkBox.isSelected());
		AppContext.current().applySettings();
	}
}
