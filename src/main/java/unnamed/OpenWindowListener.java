/*
 * Opens a separate document window for the tab's item. It refocuses the editor, looks the item up
 * again in the session registry by id, and leaves maximized mode, then shows an existing window or
 * builds a new DocumentFrame.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

class OpenWindowListener implements ActionListener {

    final TabObject owner;

    OpenWindowListener(TabObject owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.editor.requestFocus();
        int[] rows = MessengerPanel.selectedIndices();
        DocumentItem item = AppContext.getInstance().getSessions().findItem(owner.item.getId());
        // Stops here when the session registry no longer holds an item with this id.
        if (item == null) {
            return;
        }
        if (owner.mainWindow.isMaximized()) {
            owner.mainWindow.toggleMiniMode();
        }
        JFrame window = AppContext.getInstance().getWindows().findWindow(item.getId());
        if (window != null) {
            ((DocumentFrame) window).setVisible(true);
            // An existing window ends the handler only when no rows are selected; with a
            // selection, a new DocumentFrame is still created after the existing one is shown.
            if (rows == null) {
                return;
            }
        }
        new DocumentFrame(null, null, MainWindow.getInstance(), item, null);
    }
}
