package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PassiveListener implements ActionListener {

    final ActionButton2 owner;

    PassiveListener(ActionButton2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }

}
