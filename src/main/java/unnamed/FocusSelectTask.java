/*
 * Gives the holder's text field focus, then selects all of its text.
 */
package unnamed;

class FocusSelectTask
implements Runnable {

	final TextFieldHolder owner;

	FocusSelectTask(TextFieldHolder holder) {
		this.owner = holder;
	}

	public void run() {
		this.owner.textField.requestFocus();
		this.owner.textField.selectAll();
	}
}
