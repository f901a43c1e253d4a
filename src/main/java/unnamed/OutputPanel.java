package unnamed;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/** Shows the text printed to a CapturingPrintStream, scrolled to its end while autoScroll is on. */
public class OutputPanel extends JPanel implements PrintStreamListener {
  private static final long serialVersionUID = 1L;
  final JTextArea text = new JTextArea(12, 60);
  final JScrollPane scrollPane = new JScrollPane(text);
  boolean autoScroll = true;
  /** Clears the text; off while the store archives a project, on again when it restores. */
  final JButton clearButton = new JButton("Clear");

  public OutputPanel(CapturingPrintStream stream) {
    super(new BorderLayout());
    text.setEditable(false);
    text.setText(stream.getCaptured().toString());
    add(scrollPane);
    clearButton.addActionListener(e -> text.setText(""));
    add(clearButton, BorderLayout.SOUTH);
    AppContext.getInstance().addObserver(new EnabledStateListener(this));
    stream.addListener(this);
  }

  @Override
  public void onText(CapturingPrintStream stream, String printed) {
    SwingUtilities.invokeLater(() -> {
      text.append(printed);
      SwingUtilities.invokeLater(new ScrollToEndTask(this));
    });
  }
}
