/*
 * Runnable that, when run, triggers the ControlPanel's checkMouseExit through its handler.
 */
package unnamed;

class ExitCheckTaskShort
implements Runnable {

	final MouseExitHandler owner;

	ExitCheckTaskShort(MouseExitHandler handler) {
		this.owner = handler;
	}

	public void run() {
		owner.owner.checkMouseExit();
	}
}
