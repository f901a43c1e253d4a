/*
 * Asks modally for an account name: OK sets confirmed and hides the dialog, while Cancel or
 * closing only hides it, so callers read isConfirmed after setVisible(true) returns.
 */
package unnamed;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

/** Asks for an account's name: OK picks it (none where the name is blank), Cancel keeps the old. */
public class LoginDialog extends JDialog {
  private static final long serialVersionUID = 1L;

  final JTextField name = new JTextField(20);
  boolean confirmed;

  public LoginDialog(Window owner) {
    super(owner, "Account", ModalityType.APPLICATION_MODAL);
    setLayout(new MigLayout("wrap 2"));
    add(new JLabel("Account name:"));
    add(name);
    JButton ok = new JButton("OK");
    ok.addActionListener(e -> {
      confirmed = true;
      setVisible(false);
    });
    JButton cancel = new JButton("Cancel");
    cancel.addActionListener(e -> setVisible(false));
    // span starts a new row across both columns and splits it into two right-aligned cells for the
    // buttons.
    add(ok, "span, split 2, right");
    add(cancel);
    getRootPane().setDefaultButton(ok);
    pack();
  }

  public boolean isConfirmed() {
    return confirmed;
  }

  public Credentials getAccount() {
    // A blank entry yields null even after OK; otherwise the name is trimmed, so " admin " becomes
    // "admin".
    return Utils.isBlank(name.getText()) ? null : new Credentials(name.getText().trim());
  }
}
