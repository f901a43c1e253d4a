package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/** A modal dialog that chooses a file or folder; Cancel chooses none. */
public class ChooserDialog extends JDialog {
  private static final long serialVersionUID = 1L;
  public static final int RESULT_CANCEL = 0;
  public static final int RESULT_OK = 1;
  public static final int APPROVE = RESULT_OK, APPROVED = RESULT_OK, CANCEL = RESULT_CANCEL;

  /** What a ChooseActionListener or DoubleClickListener does: see submit() and the buttons. */
  public static final int SELECT_CURRENT = 0, OPEN_SELECTED = 1, OPEN_FILE = 2, SUBMIT = 3;

  int result = RESULT_CANCEL;
  String selectedPath;
  /** A file browser without a session: it lists local folders. */
  FileBrowserPanel browser;
  FileTable table;

  public ChooserDialog(Window owner, String title) {
    super(owner, title, ModalityType.APPLICATION_MODAL);
  }

  /**
   * A chooser showing the folder of the path, or the path where it is a folder. Choose takes the
   * selected entry or the shown folder, OK a selected file or enters a selected folder, and so
   * does a double click.
   */
  public ChooserDialog(Window owner, String title, String path) {
    this(owner, title);
    File start = new File(path);
    browser = new FileBrowserPanel();
    table = browser.table;
    // the remote browser's download and upload buttons and its menus have no local counterpart
    browser.downloadButton.setVisible(false);
    browser.uploadButton.setVisible(false);
    for (Component part : new Component[] {table, browser.scrollPane, browser.treeView})
      for (MouseListener listener : part.getMouseListeners())
        if (listener instanceof TableMouseListener)
          part.removeMouseListener(listener);
    table.addMouseListener(new DoubleClickListener(this, SUBMIT));
    File folder = start.isDirectory() ? start : start.getAbsoluteFile().getParentFile();
    browser.treeView.navigate(folder.getPath(), true, false);
    add(browser);
    JPanel buttons = new JPanel();
    JButton help = new JButton("Help online");
    help.addActionListener(new ExternalLinkAction(this));
    buttons.add(help);
    JButton choose = new JButton("Choose");
    choose.addActionListener(new ChooseActionListener(this, SELECT_CURRENT));
    buttons.add(choose);
    JButton ok = new JButton("OK");
    ok.addActionListener(new ChooseActionListener(this, OPEN_FILE));
    buttons.add(ok);
    JButton cancel = new JButton("Cancel");
    cancel.addActionListener(new CancelListener(this));
    buttons.add(cancel);
    add(buttons, BorderLayout.SOUTH);
    setSize(760, 460);
    setLocationRelativeTo(owner);
  }

  /** Opens the selected entry: a folder is entered, a file is chosen. */
  void submit() {
    new ChooseActionListener(this, OPEN_SELECTED).actionPerformed(null);
  }

  public int getResult() {
    return result;
  }

  public String getSelectedPath() {
    return selectedPath;
  }
}
