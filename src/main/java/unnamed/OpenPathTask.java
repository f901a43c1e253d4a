/*
 * Reloads one path in the browser panel twice in a row. The first call passes the recursive and
 * flag options given at construction, then the two-argument reloadPath is called with true.
 */
package unnamed;

class OpenPathTask implements Runnable {
	final FileBrowserPanel window;
	final String path;
	final boolean recursive;
	final boolean flag;

	OpenPathTask(FileBrowserPanel window, String path, boolean recursive, boolean flag) {
		this.window = window;
		this.path = path;
		this.recursive = recursive;
		this.flag = flag;
	}

	public void run() {
		this.window.reloadPath(this.path, this.recursive, this.flag);
		this.window.reloadPath(this.path, true);
	}
}
