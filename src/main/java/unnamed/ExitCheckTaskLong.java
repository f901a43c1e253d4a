/*
 * Runnable that calls checkMouseExit on the panel held by its handler.
 */
package unnamed;

class ExitCheckTaskLong
implements Runnable {

	final MouseExitHandler owner;

	ExitCheckTaskLong(MouseExitHandler handler) {
		this.owner = handler;
	}

	public void run() {
		owner.owner.checkMouseExit();
	}
}
