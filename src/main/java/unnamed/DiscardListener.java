package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DiscardListener implements ActionListener {

    final ActionButton2 owner;
    final EditorCommands commands;

    DiscardListener(EditorCommands commands, ActionButton2 owner) {
        this.commands = commands;
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        commands.discard();
    }

}
