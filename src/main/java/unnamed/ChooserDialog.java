package unnamed;

import java.awt.Window;

import javax.swing.JDialog;

/** A modal dialog that ends with OK or cancel. */
public class ChooserDialog extends JDialog {
  private static final long serialVersionUID = 1L;
  public static final int RESULT_CANCEL = 0;
  public static final int RESULT_OK = 1;

  int result = RESULT_CANCEL;

  public ChooserDialog(Window owner, String title) {
    super(owner, title, ModalityType.APPLICATION_MODAL);
  }

  public int getResult() {
    return result;
  }
}
