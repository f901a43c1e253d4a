package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

class SettingCheckBoxListener implements ActionListener
{
	final PreferencesDialog settings;
	final JCheckBox checkBox;

	SettingCheckBoxListener(PreferencesDialog settings, JCheckBox checkBox)
	{
		this.settings = settings;
		this.checkBox = checkBox;
	}

	public void actionPerformed(ActionEvent e)
	{
		AppContext.current().settings().setSearchEnabled(!checkBox.isSelected());
		AppContext.current().applySettings();
	}
}
