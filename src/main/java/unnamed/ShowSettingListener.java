package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

class ShowSettingListener
    implements ActionListener
{

	public void actionPerformed(ActionEvent e)
	{
		boolean selected = checkBox.isSelected();
		AppContext.getInstance().getSettings().setShowOption(selected);
		AppContext.getInstance().saveSettings();
	}

	ShowSettingListener(SettingsPanel owner, JCheckBox checkBox)
	{
		this.owner = owner;
		this.checkBox = checkBox;
	}

	final SettingsPanel owner;
	final JCheckBox checkBox;
}
