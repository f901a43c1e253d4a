package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DiscardListener implements ActionListener {

    final ActionButton2 owner;
    final EditorCommands commands;

    DiscardListener(EditorCommands c, ActionButton2 j) {
        this.commands = c;
        this.owner = j;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        commands.discard();
    }

}
