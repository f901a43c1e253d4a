package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/** The content of a new tab: a new item with a text area to write in. */
public class ItemBuilder extends EditorListener {
  private static final long serialVersionUID = 1L;

  ListItem2 item;
  final JTextArea text = new JTextArea();
  final EditorCommands commands = new EditorCommands(this);

  public ItemBuilder() {
    super();
    setLayout(new BorderLayout());
    add(new JScrollPane(text));
    button = new ActionButton2();
    button.item = new DocumentItem();
    button.editor = text;
  }

  /** Shows the file in this tab, with buttons to open it in a window of its own or read it again. */
  public void openFile(File file, MainWindow window) {
    button.item.path = file.getAbsolutePath();
    button.mainWindow = window;
    JPanel tools = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JButton open = new JButton("Open in window");
    open.addActionListener(new OpenWindowListener(button));
    tools.add(open);
    JButton reload = new JButton("Reload");
    reload.addActionListener(new ReloadListener(commands, button));
    tools.add(reload);
    add(tools, BorderLayout.NORTH);
    reload();
  }

  /** Reads the tab's file again. */
  public void reload() {
    try {
      text.setText(new String(Files.readAllBytes(Paths.get(button.item.path)), StandardCharsets.UTF_8));
    } catch (Exception e) {
      text.setText(e.toString());
    }
  }

  /** The focus goes to the text area. */
  @Override
  public boolean requestFocusInWindow() {
    return text.requestFocusInWindow();
  }

  public void setItem(ListItem2 item) {
    this.item = item;
  }
}
