package unnamed;

import java.awt.Window;

/** Shows the progress of an upload packed into an archive. */
public class TransferDialog extends ProgressDialog {
  private static final long serialVersionUID = 1L;

  final FileBrowserPanel owner;

  public TransferDialog(Window parent, FileBrowserPanel owner) {
    super(parent);
    this.owner = owner;
  }
}
