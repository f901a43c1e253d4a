/*
 * On Enter in the panel's path field, trims whitespace and trailing slashes from the text. It
 * writes the cleaned text back only when slashes were removed, then opens it with
 * OpenTypedPathTask on the executor.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class PathFieldKeyListener implements KeyListener {
	final FileBrowserPanel window;

	PathFieldKeyListener(FileBrowserPanel window) {
		this.window = window;
	}

	public void keyTyped(KeyEvent event) {
	}

	public void keyReleased(KeyEvent event) {
	}

	public void keyPressed(KeyEvent event) {
		boolean ready = FileBrowserPanel.isReady();
		if (event.getKeyCode() == KeyEvent.VK_ENTER) {
			String text = this.window.pathField.getText().trim();
			boolean trimmed = false;

			// For example "/a/b//" becomes "/a/b", and a lone "/" becomes an empty string that is
			// still passed on; when ready is false, only one slash goes per press.
			while (text.endsWith("/")) {
				text = text.substring(0, text.length() - 1);
				trimmed = true;
				if (!ready) {
					break;
				}
			}

			// Whitespace trimming alone does not rewrite the field.
			if (trimmed) {
				this.window.pathField.setText(text);
			}

			this.window.pathField.setCaretPosition(this.window.pathField.getDocument().getLength());
			AppContext.executor.execute(new OpenTypedPathTask(this, text));
		}
	}
}
