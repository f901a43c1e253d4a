/*
 * Runnable posted by DeferredRefreshAction that calls updateContent on that action's WelcomePanel
 * owner.
 */
package unnamed;

class DeferredRefreshTask implements Runnable {
    final DeferredRefreshAction action;

    DeferredRefreshTask(DeferredRefreshAction action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.owner.updateContent();
    }
}
