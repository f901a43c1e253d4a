package unnamed;

import javax.swing.JButton;

/** A button that may be drawn without its border and background. */
public class ActionButton extends JButton {
  private static final long serialVersionUID = 1L;

  public ActionButton(String text) {
    super(text);
  }

  public void setUndecorated(boolean undecorated) {
    setBorderPainted(!undecorated);
    setContentAreaFilled(!undecorated);
  }
}
