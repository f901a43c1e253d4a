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
		Window w = SwingUtilities.getWindowAncestor(owner);
		LoginDialog ld = new LoginDialog(w);
		ld.setLocationRelativeTo(w);
		ld.setVisible(true);
		if(ld.isConfirmed())
		{
			owner.account = ld.getAccount();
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
