package unnamed;

import java.util.HashMap;

/** The documents a side panel opens in tabs: the saved messages, each known by its name. */
public class DocumentList {
  final HashMap<String, DocumentItem> opened = new HashMap<String, DocumentItem>();
  /** The documents of the folder tree's files and folders, by path. */
  final HashMap<String, DocumentItem> byPath = new HashMap<String, DocumentItem>();

  /** The document of the file or folder at the path, the same each time. */
  public synchronized DocumentItem findByPath(String path) {
    return byPath.computeIfAbsent(path, p -> {
      DocumentItem item = AppContext.getInstance().getFolderManager().getProjectByPath(p);
      if (item != null)
        return item;
      item = new DocumentItem();
      item.setFilePath(p);
      return item;
    });
  }

  /** The document with this id that findByPath made, or null. */
  public synchronized DocumentItem findItem(int id) {
    for (DocumentItem item : byPath.values())
      if (item.getId() == id)
        return item;
    return null;
  }

  /** The document of the saved message with this name, the same each time; null if none. */
  public synchronized DocumentItem findDocument(String name) {
    for (Message2 message : AppContext.getInstance().getMessages().getItems())
      if (message.getName().equals(name))
        return opened.computeIfAbsent(name, DocumentItem::new);
    return null;
  }
}
