/*
 * Keeps two foreground colours and shows the selected one while the button is selected and one is
 * set, otherwise the plain one.
 */
package unnamed;

import java.awt.Color;

import javax.swing.JToggleButton;

/** A toggle button with rounded corners. */
public class ToggleButton extends JToggleButton {
  private static final long serialVersionUID = 1L;

  int round;
  Color selectedForeground;
  Color plainForeground;

  public ToggleButton(String text) {
    super(text);
    // Reapplies the colour on each selection change.
    addItemListener(e -> updateForeground());
  }

  /** The text colour while selected. */
  public void setSelectedForeground(Color color) {
    selectedForeground = color;
    updateForeground();
  }

  @Override
  public void setForeground(Color color) {
    plainForeground = color;
    updateForeground();
  }

  void updateForeground() {
    // Falls back to the plain colour when there is no selected colour.
    Color color = isSelected() && selectedForeground != null ? selectedForeground : plainForeground;
    // While neither colour is set, the inherited foreground is left untouched.
    if (color != null)
      super.setForeground(color);
  }

  public ToggleButton setRound(int round) {
    this.round = round;
    return this;
  }
}
