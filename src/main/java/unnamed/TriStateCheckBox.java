package unnamed;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JCheckBox;

/**
 * A check box that may also show "mixed": a value that differs between the entries it stands
 * for. A click sets it to checked or unchecked.
 */
public class TriStateCheckBox extends JCheckBox {
  private static final long serialVersionUID = 1L;

  CheckState state = CheckState.unchecked;

  public TriStateCheckBox(String text) {
    super(text);
    addActionListener(e -> state = isSelected() ? CheckState.checked : CheckState.unchecked);
  }

  public CheckState getState() {
    return state;
  }

  public void setState(CheckState state) {
    this.state = state;
    super.setSelected(state == CheckState.checked);
    repaint();
  }

  @Override
  public void setSelected(boolean selected) {
    setState(selected ? CheckState.checked : CheckState.unchecked);
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    if (state == CheckState.mixed) {
      g.setColor(Color.GRAY);
      g.fillRect(6, getHeight() / 2 - 1, 8, 3);
    }
  }
}
