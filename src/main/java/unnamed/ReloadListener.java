/*
 * Action handler that reloads the view held in its EditorCommands' view field, not through a
 * command method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadListener implements ActionListener {

	final TabObject owner;
	final EditorCommands commands;

	ReloadListener(EditorCommands commands, TabObject owner) {
		this.commands = commands;
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		commands.view.reload();
	}
}
