package unnamed;

class NavigateUpTask implements Runnable {
	final PathFieldKeyListener listener;
	final String path;

	NavigateUpTask(PathFieldKeyListener listener, String path) {
		this.listener = listener;
		this.path = path;
	}

	public void run() {
		this.listener.window.queueOpen(this.path, true, true);
	}
}
