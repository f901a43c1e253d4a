/*
 * Navigates the path dialog's navigator to the parent path picked by RecentPathAction, on the
 * shared executor rather than the event thread.
 */
package unnamed;

class RecentPathTask implements Runnable {
	final String path;
	final RecentPathAction listener;

	RecentPathTask(RecentPathAction listener, String path) {
		this.listener = listener;
		this.path = path;
	}

	public void run() {
		this.listener.pathDialog.navigator.navigate(this.path, true, true);
	}
}
