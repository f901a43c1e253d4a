/*
 * A Swing dialog that shows a ContentPanel and sets its window icon from a path built once in the
 * static initializer, by XOR-ing each character with a fixed key and a mask that repeats every
 * seven characters. showDialog sizes the dialog, centers it on the screen and shows it; hideDialog
 * only hides it. All instances share a static checks array through the static getter and setter.
 */
package unnamed;

import java.awt.Toolkit;

import javax.swing.JDialog;

import org.integrity.ChainedCheckedException;

public class AppDialog extends JDialog{
	   
	private static final long serialVersionUID = 4102318571796265429L;
	private static final String iconPath;
	private static ChainedCheckedException[] checks;
	
	 static {
			if (getChecks() != null)
			{
				setChecks(new ChainedCheckedException[3]);	
			}
			char[] chars = "".toCharArray();
			int key = 2;
			int length = chars.length;
			int cursor = 0;
			// XOR-decode the string in place
			if (length > 0) do {
				// The mask depends on cursor % 7, so it repeats every seven characters; for
				// example, cursor 8 gives 8 % 7 = 1, so that character is XORed with 2 and with
				// 0x47.
				chars[cursor] = (char) ((chars[cursor]) ^ key ^ switch (cursor % 7) {

				case 0 -> 0x2c; 
				case 1 -> 0x47; 
				case 2 -> 0x61; 
				case 3 -> 0x2F; 
				case 4 -> 0x60; 
				case 5 -> 0x6b; 
				default -> 0x4A; });
				cursor++;
			} while (length > cursor);
			// Interning makes the decoded path share one instance with any equal string in the
			// string pool.
			iconPath = new String(chars).intern(); 
		}
	 
	public AppDialog() {
		super();
		try {

			final ChainedCheckedException[] checks = getChecks();
			setContentPane(new ContentPanel());
			setIconImage(Toolkit.getDefaultToolkit().getImage(iconPath));	
			if (ChainedCheckedException.getChecks() != null)
			{
				setChecks(new ChainedCheckedException[3]);	
			}	
		} catch (ChainedCheckedException e) {
			// unwrap returns its argument unchanged, so the caught exception itself is rethrown.
			throw unwrap(e);
		}
	}
	

	public void showDialog()
    {
        // The size is set before centering, because setLocationRelativeTo places the dialog using
        // its current size.
        setSize(300,150);
        setLocationRelativeTo( null );
		setVisible( true );
    }

	public void hideDialog()
	{
		setVisible(false);
	}
		
	private static ChainedCheckedException unwrap(ChainedCheckedException chainedCheckedException) {
		return chainedCheckedException;
	}


	public static ChainedCheckedException[] getChecks() {
		return checks;
	}


	public static void setChecks(ChainedCheckedException[] checks) {
		AppDialog.checks = checks;
	}
	
}
