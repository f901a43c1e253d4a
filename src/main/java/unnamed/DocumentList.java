package unnamed;

import java.util.HashMap;

/** The documents a side panel opens in tabs: the saved messages, each known by its name. */
public class DocumentList {
  final HashMap<String, DocumentItem> opened = new HashMap<String, DocumentItem>();

  /** The document of the saved message with this name, the same each time; null if none. */
  public synchronized DocumentItem findDocument(String name) {
    for (Message2 message : AppContext.getInstance().getMessages().getItems())
      if (message.getName().equals(name))
        return opened.computeIfAbsent(name, DocumentItem::new);
    return null;
  }
}
