/*
 * Runnable that stops the saver's worker when one exists and then clears the running flag in
 * either case.
 */
package unnamed;

class StopTask implements Runnable {
    final AutoSaver saver;

    StopTask(AutoSaver saver) {
        this.saver = saver;
    }

    @Override
    public void run() {
        if (saver.worker != null) {
            saver.worker.stop();
        }
        saver.running = false;
    }
}
