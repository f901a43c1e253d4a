/*
 * Shows a login dialog centred on the panel's window and, if the dialog reports confirmation,
 * stores its account on the owning panel and puts a non-null account's display name into the
 * panel's field.
 */
package unnamed;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class BrowseActionListener
    implements ActionListener
{

	public void actionPerformed(ActionEvent e)
	{
		Window window = SwingUtilities.getWindowAncestor(owner);
		LoginDialog dialog = new LoginDialog(window);
		dialog.setLocationRelativeTo(window);
		dialog.setVisible(true);
		if(dialog.isConfirmed())
		{
			// A confirmed dialog with a null account still replaces the stored account, but the
			// field keeps its earlier text.
			owner.account = dialog.getAccount();
			if(owner.account != null)
				owner.accountField.setText(owner.account.getDisplayName());
		}
	}

	BrowseActionListener(AccountPanel owner)
	{
		this.owner = owner;
	}

	final AccountPanel owner;
}
