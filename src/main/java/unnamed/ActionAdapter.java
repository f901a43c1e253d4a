package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionAdapter implements ActionListener {
    final StatusPanel owner;

    ActionAdapter(StatusPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.applyChanges();
    }
}
