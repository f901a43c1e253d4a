/*
 * Scheduled task whose run calls checkMouseExit on the handler's owning ControlPanel.
 */
package unnamed;

class ExitCheckTaskMedium
implements Runnable {

	final MouseExitHandler owner;

	ExitCheckTaskMedium(MouseExitHandler handler) {
		this.owner = handler;
	}

	public void run() {
        owner.owner.checkMouseExit();
	}
}
