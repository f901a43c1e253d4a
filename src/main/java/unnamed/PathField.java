package unnamed;

import javax.swing.JTextField;

/** A field to type a remote path in. */
public class PathField extends JTextField {
  private static final long serialVersionUID = 1L;

  public PathField(String text) {
    super(text);
  }
}
