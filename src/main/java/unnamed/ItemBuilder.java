package unnamed;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/** The content of a new tab: a new item with a text area to write in. */
public class ItemBuilder extends TabContent {
  private static final long serialVersionUID = 1L;

  TabItem item;
  final JTextArea text = new JTextArea();

  public ItemBuilder() {
    super();
    setLayout(new BorderLayout());
    add(new JScrollPane(text));
    button = new TabObject();
    button.item = new DocumentItem();
    button.editor = this;
    EditorCommands commands = new EditorCommands(text);
    javax.swing.JToolBar bar = new javax.swing.JToolBar();
    bar.setFloatable(false);
    button.options = new javax.swing.JButton("Commit");
    button.options.addActionListener(new CommitListener(commands, button));
    button.secondaryOptions = new javax.swing.JButton("Discard");
    button.secondaryOptions.addActionListener(new DiscardListener(commands, button));
    javax.swing.JButton lock = new javax.swing.JButton("Lock / unlock");
    lock.addActionListener(new ToggleListener(button));
    bar.add(button.options);
    bar.add(button.secondaryOptions);
    bar.add(lock);
    commands.view = button;
    javax.swing.JButton window = new javax.swing.JButton("Open in window");
    window.addActionListener(new OpenWindowListener(button));
    bar.add(window);
    javax.swing.JButton reload = new javax.swing.JButton("Reload");
    reload.addActionListener(new ReloadListener(commands, button));
    bar.add(reload);
    bar.registerKeyboardAction(new PassiveListener(button),
        javax.swing.KeyStroke.getKeyStroke("ENTER"), WHEN_FOCUSED);
    bar.registerKeyboardAction(new PlaceholderListener(button),
        javax.swing.KeyStroke.getKeyStroke("ESCAPE"), WHEN_FOCUSED);
    add(bar, BorderLayout.NORTH);
  }

  /** Once shown in a window, the tab's object knows that window. */
  @Override
  public void addNotify() {
    super.addNotify();
    button.mainWindow = (MainWindow) javax.swing.SwingUtilities.getWindowAncestor(this);
  }

  /** Shows the item as it was loaded last; from the loading thread. */
  public void refresh() {
    String loaded = button.contents.toString();
    SwingUtilities.invokeLater(() -> text.setText(loaded));
  }

  /** Opens the file in this tab: it is read in the background. */
  public void openFile(File file, MainWindow window) {
    button.item.file = file;
    if (item != null)
      item.setTitle(file.getName());
    button.reload();
  }

  /** The focus goes to the text area. */
  @Override
  public boolean requestFocusInWindow() {
    return text.requestFocusInWindow();
  }

  public void setItem(TabItem item) {
    this.item = item;
  }
}
