package unnamed;

import java.awt.Font;

import javax.swing.JComponent;

/** Changes a component's font. */
public class FontUtils {
  public static void setBoldFont(JComponent component) {
    component.setFont(component.getFont().deriveFont(Font.BOLD));
  }

  public static void changeFontSize(JComponent component, int delta) {
    Font font = component.getFont();
    component.setFont(font.deriveFont(font.getSize2D() + delta));
  }
}
