/*
 * Holds one configurable key binding: an id, a name, and a key code with modifiers, from which a
 * Swing KeyStroke is built for comparison with key events. A static int state is also kept here
 * and read by the key dispatch classes.
 */
package unnamed;

import javax.swing.KeyStroke;

public class HotKey {
	int id;
	String name;
	int modifiers;
	int keyCode;

	KeyStroke keyStroke;

	static {
		// At class load state is 0, so checkState returns 104 and state stays 0.
		if (checkState() == 0)
			setState(94);
	}

	public HotKey(int id, String name, int modifiers, int keyCode) {
		this.id = id;
		this.name = name;
		this.modifiers = modifiers;
		this.keyCode = keyCode;
		updateKeyStroke();
	}

	/**
	 * setKeyCode and setModifiers do not rebuild keyStroke, so call this after changing either;
	 * getKeyStroke(int,int) makes a key-pressed stroke, which matches only KEY_PRESSED events.
	 */
	public void updateKeyStroke() {
		this.keyStroke = KeyStroke.getKeyStroke(keyCode, modifiers);
	}

	public int getModifiers() {
		return modifiers;
	}

	public void setModifiers(int modifiers) {
		this.modifiers = modifiers;
	}

	public int getKeyCode() {
		return keyCode;
	}

	public void setKeyCode(int keyCode) {
		this.keyCode = keyCode;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public KeyStroke getKeyStroke() {
		return keyStroke;
	}

	public void setKeyStroke(KeyStroke keyStroke) {
		this.keyStroke = keyStroke;
	}

	private static int state;

	public static void setState(int state) {
		HotKey.state = state;
	}

	public static int getState() {
		return state;
	}

	/**
	 * Returns 104 while state is 0, and 0 otherwise.
	 */
	public static int checkState() {
		if (getState() == 0)
			return 104;
		else
			return 0;
	}
}
