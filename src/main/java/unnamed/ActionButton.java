package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;

/** A flat button with rounded corners and its own colour while the pointer is over it. */
public class ActionButton extends JButton {
  private static final long serialVersionUID = 1L;

  int round;
  Color selectedForeground;
  Color shadeColor;

  public ActionButton(String text) {
    super(text);
    setFocusPainted(false);
  }

  /** A square button showing only the icon. */
  public static ActionButton createIconWebButton(Icon icon, IconSize size, boolean rollover) {
    ActionButton button = new ActionButton("");
    button.setIcon(icon);
    button.setRolloverEnabled(rollover);
    button.setBorder(BorderFactory.createEtchedBorder());
    button.setPreferredSize(new Dimension(size.size + 6, size.size + 6));
    return button;
  }

  public void setUndecorated(boolean undecorated) {
    setContentAreaFilled(!undecorated);
    setBorderPainted(!undecorated);
  }

  public void setSelectedForeground(Color selectedForeground) {
    this.selectedForeground = selectedForeground;
  }

  @Override
  public Color getForeground() {
    if (selectedForeground != null && getModel().isRollover())
      return selectedForeground;
    return super.getForeground();
  }

  public void setMargin(int top, int left, int bottom, int right) {
    setMargin(new Insets(top, left, bottom, right));
  }

  public void setRound(int round) {
    this.round = round;
  }

  public void setShadeColor(Color shadeColor) {
    this.shadeColor = shadeColor;
  }
}
