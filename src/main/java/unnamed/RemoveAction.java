/*
 * Menu listener that passes its menu bar's model and view to the static WindowMenuBar.remove on
 * each click.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveAction implements ActionListener {
    final WindowMenuBar menuBar;

    RemoveAction(WindowMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        WindowMenuBar.remove(menuBar.model, menuBar.view);
    }
}
