package unnamed;

import java.util.LinkedHashMap;

/** A configuration document: named pages, each a list of entries. */
public class ConfigDocument {
  final LinkedHashMap<String, MessageList> pages = new LinkedHashMap<String, MessageList>();

  /** The page of that title, created empty the first time. */
  public MessageList getPage(String title) {
    return pages.computeIfAbsent(title, t -> new MessageList());
  }
}
