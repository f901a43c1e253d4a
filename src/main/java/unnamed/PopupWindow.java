package unnamed;

import java.awt.FlowLayout;

import javax.swing.JFrame;
import javax.swing.JWindow;

/** A small window of actions over its main window, hidden when it loses the focus. */
class PopupWindow extends JWindow {
  private static final long serialVersionUID = 1L;

  long lastHiddenTime;

  PopupWindow(JFrame owner) {
    super(owner);
    getContentPane().setLayout(new FlowLayout());
    addWindowFocusListener(new FocusHideListener(this));
  }

  void showOver() {
    pack();
    setLocationRelativeTo(getOwner());
    setVisible(true);
  }
}
