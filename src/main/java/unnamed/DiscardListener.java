/*
 * Action handler that passes every action event to the discard operation of the EditorCommands it
 * was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DiscardListener implements ActionListener {

    final TabObject owner;
    final EditorCommands commands;

    DiscardListener(EditorCommands commands, TabObject owner) {
        this.commands = commands;
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        commands.discard();
    }

}
