package unnamed;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

/**
 * The display-mode page: what the program prints is not shown, shown as its last line in this
 * panel, or in a window of its own with a number of lines.
 */
class ModePanel extends javax.swing.JPanel {
  private static final long serialVersionUID = 1L;
  static final int MODE_OFF = 0;
  static final int MODE_LINE = 1;
  static final int MODE_WINDOW = 2;
  static final String[] NAMES = { "off", "line", "window" };

  int mode = MODE_OFF;
  int lastCount = 1;
  final JRadioButton offButton = new JRadioButton("Off", true);
  final JRadioButton lineButton = new JRadioButton("Line");
  final JRadioButton windowButton = new JRadioButton("Window");
  final JTextField line = new JTextField(30);
  final OutputPanel output = new OutputPanel(AppContext.output);
  final JFrame frame = new JFrame("Output");

  ModePanel(MainWindow parent) {
    super(new MigLayout("wrap 1"));
    ButtonGroup group = new ButtonGroup();
    for (JRadioButton button : new JRadioButton[] { offButton, lineButton, windowButton }) {
      group.add(button);
      add(button);
      button.addActionListener(new ModeSelectListener(this));
    }
    line.setEditable(false);
    line.setVisible(false);
    line.addActionListener(new IdleActionListener(this));
    add(line);
    JButton show = new JButton("Show window");
    show.addActionListener(new FrameShowListener(this, frame, parent));
    add(show, "split 2");
    JButton setup = new JButton("Show window, set up size");
    setup.addActionListener(new FrameShowWithSetupListener(this, frame, parent));
    add(setup);
    registerKeyboardAction(new SilentActionListener(this),
        KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.add(output, BorderLayout.CENTER);
    AppContext.output.addListener((stream, text) -> SwingUtilities.invokeLater(() -> {
      String[] lines = text.strip().split("\n");
      if (!lines[lines.length - 1].isEmpty())
        line.setText(lines[lines.length - 1]);
    }));
  }

  /** Shows the output as the mode says: the line here, or the window with count lines. */
  void applyMode(int count) {
    String text = "Display: " + NAMES[mode] + ", " + count + " line(s)";
    AppContext.output.println(text);
    line.setVisible(mode == MODE_LINE);
    if (mode == MODE_LINE)
      lastCount = count;
    output.text.setRows(count);
    if (mode == MODE_WINDOW && !frame.isVisible()) {
      frame.pack();
      frame.setLocationRelativeTo(this);
    }
    frame.setVisible(mode == MODE_WINDOW);
    revalidate();
  }
}
