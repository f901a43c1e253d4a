package unnamed;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * A panel for sending messages: the messages sent, a message line with its popup of saved
 * messages, and buttons to send, apply the popup's choice, clear, and stop sending.
 */
public class OwnerPanel extends JPanel implements SearchOwner {
  private static final long serialVersionUID = 1L;

  final TextFieldHolder inputField = new TextFieldHolder();
  final MessengerPanel selection;
  String selectedName;

  public OwnerPanel() {
    super(new BorderLayout());
    selection = new MessengerPanel(inputField.getTextField());
    inputField.getTextField().setInputPrompt("Message (Up: saved messages)");
    SendActionListener send = new SendActionListener(this);
    // Enter sends the line, unless it picks a row of the open popup (SearchKeyListener)
    inputField.getTextField().addActionListener(e -> {
      if (!selection.popup.isVisible())
        send.actionPerformed(e);
    });
    add(selection, BorderLayout.CENTER);
    JPanel bottom = new JPanel(new BorderLayout());
    bottom.add(inputField, BorderLayout.CENTER);
    JPanel buttons = new JPanel();
    button(buttons, "Send", send);
    button(buttons, "Apply", new ApplyActionListener(this, selection));
    button(buttons, "Reset", new ResetActionListener(this, selection));
    button(buttons, "Disable", new DisableActionListener(this, selection));
    button(buttons, "Disconnect", new DisconnectActionListener(this));
    // the saved message selected in the side list, opened as a document in a tab
    button(buttons, "Open tab", new PrefixedTabListener(this));
    button(buttons, "Open new tab", new PrefixedNewTabListener(this));
    button(buttons, "Refresh tab", new RefreshActionListener2(this));
    registerKeyboardAction(new NoOpActionListener2(this), KeyStroke.getKeyStroke("ENTER"),
        WHEN_FOCUSED);
    bottom.add(buttons, BorderLayout.SOUTH);
    add(bottom, BorderLayout.SOUTH);
  }

  static void button(JPanel panel, String text, ActionListener action) {
    JButton button = new JButton(text);
    button.addActionListener(action);
    panel.add(button);
  }

  public MessengerPanel getMessenger() {
    return selection;
  }
}
