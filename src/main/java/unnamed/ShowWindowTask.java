/*
 * Runnable that makes its InfoDialog visible when run.
 */
package unnamed;

class ShowWindowTask implements Runnable {
    final InfoDialog window;

    ShowWindowTask(InfoDialog window) {
        this.window = window;
    }

    @Override
    public void run() {
        window.setVisible(true);
    }
}
