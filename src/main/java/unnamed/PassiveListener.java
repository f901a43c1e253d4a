/*
 * Action handler tied to a tab whose actionPerformed body is empty, so events cause no effect.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PassiveListener implements ActionListener {

    final TabObject owner;

    PassiveListener(TabObject owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }

}
