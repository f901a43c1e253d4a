package unnamed;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

/**
 * Asks for the size of the area where window mode shows its output, while that area is still
 * zero-sized; OK stores it and gives the output window that size.
 */
class DisplaySetupDialog extends JDialog {
  private static final long serialVersionUID = 1L;

  final Screens screens;
  final ModePanel panel;
  final JTextField width = new JTextField("640", 6);
  final JTextField height = new JTextField("400", 6);
  final JLabel message = new JLabel("Size of the output window:");

  DisplaySetupDialog(Screens screens, Window owner, ModePanel panel) {
    super(owner, "Display setup", ModalityType.MODELESS);
    this.screens = screens;
    this.panel = panel;
    setLayout(new MigLayout("wrap 2"));
    add(message, "span 2");
    add(new JLabel("Width"));
    add(width);
    add(new JLabel("Height"));
    add(height);
    JButton ok = new JButton("OK");
    ok.addActionListener(e -> apply());
    add(ok, "span 2");
    getRootPane().setDefaultButton(ok);
    pack();
    setLocationRelativeTo(owner);
    setVisible(true);
  }

  /** Stores the size when both numbers are positive, else says what is wrong and stays open. */
  void apply() {
    try {
      int w = Integer.parseInt(width.getText().trim());
      int h = Integer.parseInt(height.getText().trim());
      if (w > 0 && h > 0) {
        screens.primary.setSize(w, h);
        panel.frame.setSize(w, h);
        dispose();
        return;
      }
    } catch (NumberFormatException e) {
    }
    message.setText("Width and height must be positive numbers.");
    pack();
  }
}
