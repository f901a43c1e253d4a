package unnamed;

import java.util.ArrayList;

/** The saved messages of a store, the most recently added first. */
public class MessageList {
  final ArrayList<Message2> items = new ArrayList<Message2>();

  public ArrayList<Message2> getItems() {
    return items;
  }

  /** Adds the message first, in place of an equal one (same text). */
  public void add(Message2 item) {
    for (Message2 other : items)
      if (other.getText().equals(item.getText())) {
        items.remove(other);
        item.uses = Math.max(item.uses, other.uses);
        break;
      }
    items.add(0, item);
  }

  public void remove(Message2 item) {
    items.remove(item);
  }

  public void markUsed(Message2 item) {
    item.uses++;
  }
}
