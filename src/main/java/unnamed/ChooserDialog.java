package unnamed;

import java.awt.BorderLayout;
import java.awt.Window;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/** A modal dialog that chooses a file: OK takes the selected one, Cancel none. */
public class ChooserDialog extends JDialog {
  private static final long serialVersionUID = 1L;
  public static final int RESULT_CANCEL = 0;
  public static final int RESULT_OK = 1;
  public static final int APPROVE = RESULT_OK, APPROVED = RESULT_OK, CANCEL = RESULT_CANCEL;

  int result = RESULT_CANCEL;
  String selectedPath;
  FileChooser chooser;

  public ChooserDialog(Window owner, String title) {
    super(owner, title, ModalityType.APPLICATION_MODAL);
  }

  /** A chooser showing the folder of the path, or the path where it is a folder. */
  public ChooserDialog(Window owner, String title, String path) {
    this(owner, title);
    File start = new File(path);
    chooser = new FileChooser(start.isDirectory() ? start : start.getAbsoluteFile().getParentFile(), false);
    add(chooser);
    JPanel buttons = new JPanel();
    JButton ok = new JButton("OK");
    ok.addActionListener(e -> {
      if (chooser.list.getSelectedValue() != null && chooser.list.getSelectedValue().isFile()) {
        selectedPath = chooser.list.getSelectedValue().getPath();
        result = APPROVE;
        setVisible(false);
      }
    });
    JButton cancel = new JButton("Cancel");
    cancel.addActionListener(new CancelListener(this));
    JButton help = new JButton("Help online");
    help.addActionListener(new ExternalLinkAction(this));
    buttons.add(help);
    buttons.add(ok);
    buttons.add(cancel);
    add(buttons, BorderLayout.SOUTH);
    setSize(500, 400);
    setLocationRelativeTo(owner);
  }

  public int getResult() {
    return result;
  }

  public String getSelectedPath() {
    return selectedPath;
  }
}
