/*
 * Runnable posted by RunLaterAction that calls reloadContent on that action's StatusPanel owner.
 */
package unnamed;

class RunLaterTask implements Runnable {
    final RunLaterAction action;

    RunLaterTask(RunLaterAction action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.owner.reloadContent();
    }
}
