/*
 * Popup listener that opens a DialogController for the item in the current tab of the last listed
 * main window, activating the item first, and then hides the popup.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CreateAction implements ActionListener {
    final PopupWindow window;
    final WindowMenuBar menuBar;

    CreateAction(WindowMenuBar menuBar, PopupWindow window) {
        this.menuBar = menuBar;
        this.window = window;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        MainWindow mainFrame = AppContext.getInstance().getUi().getWindows().getLast();
        // If the window, its current tab object or that tab's item is null, the click does nothing
        // and the popup stays visible.
        if (mainFrame != null && mainFrame.getCurrentTabObject() != null) {
            DocumentItem item = mainFrame.getCurrentTabObject().getItem();
            if (item != null) {
                item.activate();
                new DialogController(item, mainFrame);
                window.setVisible(false);
            }
        }
    }
}
