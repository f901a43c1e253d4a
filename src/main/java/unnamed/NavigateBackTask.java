/*
 * Runnable queued by BackAction that navigates the panel's tree view to the earlier history path
 * it was given.
 */
package unnamed;

class NavigateBackTask implements Runnable {
	final BackAction listener;
	final String path;

	NavigateBackTask(BackAction listener, String path) {
		this.listener = listener;
		this.path = path;
	}

	public void run() {
		this.listener.window.treeView.navigate(this.path, true, true);
	}
}
