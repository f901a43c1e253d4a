package unnamed;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * A file browser's "go to path" dialog: Enter opens the typed folder, Up its parent, Refresh
 * lists the shown folder again; it follows the folder the browser shows.
 */
public class PathDialog extends JDialog implements ViewListener {
  private static final long serialVersionUID = 1L;

  final JTextField textField = new JTextField(30);
  final PathNavigator navigator;
  String recentPath;

  public PathDialog(FileBrowserPanel browser) {
    super(SwingUtilities.getWindowAncestor(browser), "Go to path");
    navigator = browser.treeView;
    recentPath = browser.currentPath;
    textField.setText(recentPath);
    textField.addActionListener(new PathEnterListener(this));
    textField.addFocusListener(new SelectAllOnFocusListener(this));
    JButton up = new JButton("Up");
    up.addActionListener(new RecentPathAction(this));
    ActionButton refresh = new ActionButton("Refresh");
    refresh.addActionListener(new ButtonActionListener(this, refresh));
    navigator.addViewListener(this);
    setLayout(new FlowLayout());
    add(textField);
    add(up);
    add(refresh);
    pack();
    setLocationRelativeTo(browser);
  }

  public void onTreeEvent(TreeEvent event) {
    recentPath = PathNavigator.key(event.getNode().getPath());
  }
}
