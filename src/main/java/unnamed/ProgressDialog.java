/*
 * Shows status text from any thread: each message is applied on the Swing thread, and the first
 * one opens the dialog non-modally unless it has been hidden.
 */
package unnamed;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/** Shows what a long remote operation is doing; it shows itself with the first message. */
public class ProgressDialog extends JDialog {
  private static final long serialVersionUID = 1L;

  final JLabel label = new JLabel(" ");
  volatile boolean finished;

  public ProgressDialog(Window owner) {
    super(owner);
    add(label);
    setSize(480, 80);
    setLocationRelativeTo(owner);
  }

  public void setMessage(String text) {
    SwingUtilities.invokeLater(() -> {
      label.setText(text);
      if (!finished && !isVisible()) {
        setModal(false);
        super.setVisible(true);
      }
    });
  }

  public void showMessage(String text) {
    setMessage(text);
  }

  @Override
  public void setVisible(boolean visible) {
    // Set at once on the caller's thread, so messages already queued see it and don't reopen a
    // hidden dialog.
    finished = !visible;
    SwingUtilities.invokeLater(visible ? () -> super.setVisible(true) : this::dispose);
  }
}
