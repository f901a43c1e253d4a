package unnamed;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JPanel;

/** A dialog around one panel, which takes the focus when the dialog opens. */
class DialogWindow extends JDialog {
  private static final long serialVersionUID = 1L;

  final JPanel panel = new JPanel();

  DialogWindow(Window owner, String title) {
    super(owner, title);
    setContentPane(panel);
    addWindowListener(new FocusOnOpenListener(this, panel));
  }
}
