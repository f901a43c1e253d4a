package unnamed;

import java.awt.Color;

import javax.swing.JToggleButton;

/** A toggle button whose text colour shows its state. */
public class ToggleButton extends JToggleButton {
  private static final long serialVersionUID = 1L;

  Color selectedForeground;
  Color plainForeground;

  public ToggleButton(String text) {
    super(text);
    addItemListener(e -> updateForeground());
  }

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
    Color color = isSelected() && selectedForeground != null ? selectedForeground : plainForeground;
    if (color != null)
      super.setForeground(color);
  }
}
