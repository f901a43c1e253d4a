/*
 * Runnable that calls save(30000) on its AutoSaver, skipping the call whenever the saver reports
 * itself disabled.
 */
package unnamed;

class AutoSaveTask implements Runnable {
    final AutoSaver saver;

    AutoSaveTask(AutoSaver saver) {
        this.saver = saver;
    }

    @Override
    public void run() {
        if (!saver.isEnabled()) {
            return;
        }
        saver.save(30000);
    }
}
