/*
 * A Runnable whose run does nothing; it only holds its BackgroundWorker owner.
 */
package unnamed;

class IdleRunnable implements Runnable {

    final BackgroundWorker owner;

    IdleRunnable(BackgroundWorker owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
