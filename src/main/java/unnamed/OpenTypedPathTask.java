package unnamed;

class OpenTypedPathTask implements Runnable {
	final PathFieldKeyListener listener;
	final String path;

	OpenTypedPathTask(PathFieldKeyListener listener, String path) {
		this.listener = listener;
		this.path = path;
	}

	public void run() {
		this.listener.window.queueOpen(this.path, true, true);
	}
}
