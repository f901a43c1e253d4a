/*
 * Calls showSelected on the popup menu's tree when run; PopupShowAction queues it.
 */
package unnamed;

class PopupShowTask implements Runnable {
    final PopupShowAction action;

    PopupShowTask(PopupShowAction action) {
        this.action = action;
    }

    public void run() {
        this.action.menu.tree.showSelected();
    }
}
