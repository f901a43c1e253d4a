/*
 * Lists the welcome panel's projects again when the task is run.
 */
package unnamed;

class WelcomeRefreshTask implements Runnable {
    final WelcomePanel owner;

    WelcomeRefreshTask(WelcomePanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.updateContent();
    }
}
