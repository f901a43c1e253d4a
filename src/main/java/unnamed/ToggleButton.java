package unnamed;

import javax.swing.JToggleButton;

/** A toggle button with rounded corners. */
public class ToggleButton extends JToggleButton {
  private static final long serialVersionUID = 1L;

  int round;

  public ToggleButton(String text) {
    super(text);
  }

  public ToggleButton setRound(int round) {
    this.round = round;
    return this;
  }
}
