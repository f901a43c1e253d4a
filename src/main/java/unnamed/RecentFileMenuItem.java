package unnamed;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** A row of the recent files menu: the file's name, and "..." to choose another file near it. */
public class RecentFileMenuItem extends JPanel {
  private static final long serialVersionUID = 1L;

  final String path;
  final JLabel label;
  final JButton choose = new JButton("...");

  public RecentFileMenuItem(String path) {
    super(new BorderLayout());
    this.path = path;
    label = new JLabel(new File(path).getName());
    label.setToolTipText(path);
    label.setOpaque(true);
    add(label);
    add(choose, BorderLayout.EAST);
  }
}
