package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class CloseTaskListener extends WindowAdapter {

    final DialogController owner;

    /**
     * Window Listener that submits a close task when the window is closing
     *
     * @param window A pointer to our parent window
     */
    CloseTaskListener(DialogController window) {this.owner = window;}

    @Override
    public void windowClosing(WindowEvent event) {
        AppContext.tasks.submit(new CloseTask(this));
    }

}
