package unnamed;

import java.awt.BorderLayout;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JButton;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/** The content of a new tab: a new item with a text area to write in. */
public class ItemBuilder extends EditorListener {
  private static final long serialVersionUID = 1L;

  ListItem2 item;
  final JTextArea text = new JTextArea();
  final EditorCommands commands = new EditorCommands(text);
  final javax.swing.JToolBar bar = new javax.swing.JToolBar();

  public ItemBuilder() {
    super();
    setLayout(new BorderLayout());
    add(new JScrollPane(text));
    button = new ActionButton2();
    button.item = new DocumentItem();
    button.editor = text;
    commands.view = this;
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

  /** The focus goes to the text area. */
  @Override
  public boolean requestFocusInWindow() {
    return text.requestFocusInWindow();
  }

  /** Shows the file in this tab, with buttons to open it in a window of its own or read it again. */
  public void openFile(File file, MainWindow window) {
    boolean first = button.item.path == null;
    button.item.path = file.getAbsolutePath();
    button.mainWindow = window;
    reload();
    if (!first)
      return;
    JButton open = new JButton("Open in window");
    open.addActionListener(new OpenWindowListener(button));
    bar.add(open);
    JButton reload = new JButton("Reload");
    reload.addActionListener(new ReloadListener(commands, button));
    bar.add(reload);
  }

  /** Reads the tab's file again. */
  public void reload() {
    try {
      text.setText(new String(Files.readAllBytes(Paths.get(button.item.path)), StandardCharsets.UTF_8));
    } catch (Exception e) {
      text.setText(e.toString());
    }
  }

  public void setItem(ListItem2 item) {
    this.item = item;
  }
}
