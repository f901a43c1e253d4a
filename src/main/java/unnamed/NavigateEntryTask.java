/*
 * Runnable that navigates the path dialog's navigator to the path fixed when the task was created.
 */
package unnamed;

class NavigateEntryTask implements Runnable {
	final String path;
	final PathEnterListener navigation;

	NavigateEntryTask(PathEnterListener navigation, String path) {
		this.navigation = navigation;
		this.path = path;
	}

	public void run() {
		this.navigation.pathDialog.navigator.navigate(this.path, true, true);
	}
}
