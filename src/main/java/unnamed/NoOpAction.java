/*
 * Action listener that ignores every event it receives.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoOpAction implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
    }
}
