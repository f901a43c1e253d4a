package unnamed;

import javax.swing.JDialog;

/** The dialog of a tab's item, shown over its window. */
class DialogController extends JDialog {
  private static final long serialVersionUID = 1L;

  final DocumentItem item;

  DialogController(DocumentItem item, MainWindow owner) {
    super(owner, owner.getTitle());
    this.item = item;
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    setSize(400, 300);
    setLocationRelativeTo(owner);
    addWindowListener(new CloseTaskListener(this));
    setVisible(true);
  }
}
