/*
 * Checkbox listener that copies the checkbox's selected state into the application settings and
 * then calls saveSettings, so each toggle is stored right away.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

class OptionToggleListener implements ActionListener {
    final JCheckBox checkBox;
    final StatusPanel owner;

    OptionToggleListener(StatusPanel owner, JCheckBox checkBox) {
        this.owner = owner;
        this.checkBox = checkBox;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        AppContext.getInstance().getSettings().setOption(checkBox.isSelected());
        AppContext.getInstance().saveSettings();
    }
}
