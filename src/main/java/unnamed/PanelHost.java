package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The messages window: the message panel, the list of saved messages (a double click opens one
 * in the panel's line) and a configuration page.
 */
public class PanelHost extends JDialog {
  private static final long serialVersionUID = 1L;
  final JPanel contentPanel = new JPanel(new BorderLayout());
  final OwnerPanel panel = new OwnerPanel();
  final ResultTable results = new ResultTable(this, new MessageTableModel());

  public PanelHost(JFrame owner) {
    super(owner, "Messages");
    setContentPane(contentPanel);
    addWindowListener(new PanelFocusListener(this));
    contentPanel.add(panel, BorderLayout.CENTER);
    JScrollPane saved = new JScrollPane(results);
    saved.setPreferredSize(new Dimension(200, 100));
    contentPanel.add(saved, BorderLayout.EAST);
    results.getSelectionModel().addListSelectionListener(e -> panel.selectedName = results.getSelectedRow() < 0
        ? null : results.getModel().itemAt(results.convertRowIndexToModel(results.getSelectedRow())).getName());
    contentPanel.add(new ConfigPanel(new ConfigDocument(), "Recipients"), BorderLayout.SOUTH);
    pack();
    setLocationRelativeTo(owner);
  }

  /** Shows the window with the saved messages listed and the message line focused. */
  public void open() {
    results.setItems(AppContext.getInstance().getMessages().getItems());
    setVisible(true);
    javax.swing.SwingUtilities.invokeLater(new FocusSelectTask(panel.inputField));
  }
}
