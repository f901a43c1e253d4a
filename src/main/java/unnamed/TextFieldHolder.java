/*
 * Wraps a single PathField in a BorderLayout panel so the field fills it; getTextField returns
 * that same field.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/** A panel around one text field. */
public class TextFieldHolder extends JPanel {
  private static final long serialVersionUID = 1L;
  final PathField textField = new PathField();

  public TextFieldHolder() {
    super(new BorderLayout());
    add(textField, BorderLayout.CENTER);
  }

  public PathField getTextField() {
    return textField;
  }
}
