package unnamed;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/** The content of a new tab: a new item with a text area to write in. */
public class ItemBuilder extends EditorListener {
  private static final long serialVersionUID = 1L;

  ListItem2 item;

  public ItemBuilder() {
    super();
    setLayout(new BorderLayout());
    add(new JScrollPane(new JTextArea()));
    button = new ActionButton2();
    button.item = new DocumentItem();
  }

  public void setItem(ListItem2 item) {
    this.item = item;
  }
}
