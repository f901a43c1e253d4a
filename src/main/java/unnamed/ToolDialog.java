package unnamed;

import java.io.File;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import net.miginfocom.swing.MigLayout;

/**
 * A tool: runs a command line in a folder in the background and shows what it prints; Enter in
 * the command field runs it, Escape or Hide hides the dialog.
 */
class ToolDialog extends AppDialog {
  private static final long serialVersionUID = 1L;

  final JTextField command = new JTextField(30);
  final JTextField folder = new JTextField(System.getProperty("user.dir"), 30);
  final JTextArea output = new JTextArea(8, 30);
  final JPanel buttons = new JPanel();
  BackgroundWorker worker;

  ToolDialog(String title) {
    setTitle(title);
    JPanel content = (JPanel) getContentPane();
    content.setLayout(new MigLayout("wrap 2", "[][grow,fill]", "[][][grow,fill][]"));
    content.add(new JLabel("Command"));
    content.add(command);
    content.add(new JLabel("Folder"));
    content.add(folder);
    output.setEditable(false);
    content.add(new JScrollPane(output), "span 2");
    content.add(buttons, "span 2");
    command.addActionListener(new OpenDialogListener(this));
    folder.addActionListener(new NoOpAction());
    getRootPane().registerKeyboardAction(new HideToolDialogListener(this),
        KeyStroke.getKeyStroke("ESCAPE"), JPanel.WHEN_IN_FOCUSED_WINDOW);
  }

  void button(String text, java.awt.event.ActionListener action) {
    JButton button = new JButton(text);
    button.addActionListener(action);
    buttons.add(button);
  }

  @Override
  public void showDialog() {
    super.showDialog();
    pack();
    setLocationRelativeTo(null);
  }

  /** Starts the command; an empty one is refused with a line in the output. */
  void runAction() {
    String line = command.getText().trim();
    if (line.isEmpty()) {
      output.setText("No command given.\n");
      return;
    }
    output.setText("$ " + line + "\n");
    worker = new BackgroundWorker(this, line.split("\\s+"), new File(folder.getText().trim()));
    AppContext.executor.execute(worker);
  }

  void apply() {
    runAction();
  }

  void commit() {
    runAction();
  }

  /** Called on the event thread when the command has ended. */
  void finished(String result) {
    output.append(result + "\n");
    AppContext.tasks.post(new ShowWindowTask(new InfoDialog(this, getTitle(), result)));
  }
}
