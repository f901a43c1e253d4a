/*
 * Action handler that passes every action event to the commit operation of the EditorCommands it
 * was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommitListener implements ActionListener {

    final TabObject owner;
    final EditorCommands commands;

    CommitListener(EditorCommands commands, TabObject owner) {
        this.commands = commands;
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        commands.commit();
    }
}
