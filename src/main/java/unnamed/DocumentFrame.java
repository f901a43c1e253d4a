package unnamed;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A window showing one document: the file of the tree node, else the item's file, else the
 * folder's path.
 */
public class DocumentFrame extends JFrame {
  private static final long serialVersionUID = 1L;

  final JTextArea text = new JTextArea();
  final File file;

  public DocumentFrame(String path, TreeController controller, MainWindow owner, DocumentItem item,
      DefaultMutableTreeNode node) {
    if (node != null && node.getUserObject() instanceof TreeFileEntry)
      file = ((TreeFileEntry) node.getUserObject()).getFile();
    else
      file = new File(item != null ? item.getPath() : path);
    setTitle(file.getAbsolutePath());
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    try {
      text.setText(file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "");
    } catch (Exception e) {
      text.setText(e.toString());
    }
    add(new JScrollPane(text));
    setSize(500, 400);
    setLocationRelativeTo(owner);
    if (item != null)
      AppContext.getInstance().getWindows().frames.put(item.getId(), this);
    setVisible(true);
    if (controller != null)
      controller.setBusy(false);
  }
}
