/*
 * Runnable that DeferredAction posts to AppContext.tasks, holding a reference to that action.
 */
package unnamed;

class DeferredTask implements Runnable {
    final DeferredAction action;

    DeferredTask(DeferredAction action) {
        this.action = action;
    }

    @Override
    public void run() {
    }
}
