package unnamed;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/** Shows the command that packs remote files into an archive, under the archive's name. */
public class ArchiveCommandDialog extends JDialog {
  private static final long serialVersionUID = 1L;

  final FileBrowserPanel owner;

  public ArchiveCommandDialog(Window parent, FileBrowserPanel owner, String text, String title) {
    super(parent, title);
    this.owner = owner;
    JTextArea area = new JTextArea(text, 6, 50);
    area.setLineWrap(true);
    add(new JScrollPane(area));
    pack();
    setLocationRelativeTo(parent);
    setVisible(true);
  }
}
