package unnamed;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/** A list of entries; picking one ticks the box and loads the entry into the label below. */
public class SelectionListPanel extends JPanel {
  private static final long serialVersionUID = 1L;
  final JList<String> list;
  final JCheckBox checkBox = new JCheckBox();
  final JLabel entry = new JLabel(" ");
  boolean changed;

  public SelectionListPanel(String... entries) {
    super(new BorderLayout());
    list = new JList<>(entries);
    list.addListSelectionListener(new ListSelectionHandler(this, checkBox));
    add(checkBox, BorderLayout.NORTH);
    add(new JScrollPane(list));
    add(entry, BorderLayout.SOUTH);
  }

  void loadEntry(String value) {
    entry.setText(value);
  }
}
