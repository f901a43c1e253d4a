/*
 * Shows a message label and an OK button in the inherited panel, sized to fit and centred on its
 * owner; Enter presses OK, which disposes the dialog.
 */
package unnamed;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JLabel;

/** A short message over its owner, closed by OK. */
class InfoDialog extends DialogWindow {
  private static final long serialVersionUID = 1L;

  InfoDialog(Window owner, String title, String message) {
    super(owner, title);
    panel.add(new JLabel(message));
    JButton ok = new JButton("OK");
    ok.addActionListener(e -> dispose());
    panel.add(ok);
    getRootPane().setDefaultButton(ok);
    pack();
    setLocationRelativeTo(owner);
  }
}
