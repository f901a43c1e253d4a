package unnamed;

import java.awt.event.KeyListener;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Reads a tab's item from its file into the tab's contents, and marks it saved once shown. */
class ItemLoader {
  final TabObject button;

  ItemLoader(TabObject button) {
    this.button = button;
  }

  DocumentItem getItem() {
    return button.item;
  }

  String getName() {
    return button.item.file == null ? "" : button.item.file.getName();
  }

  /** Reads the item's file into contents; false where the item has no file. */
  boolean load(KeyListener keyListener, TabObject peer, DocumentItem item, StringBuilder contents,
      int attempt, int timeout) throws IOException {
    if (item.file == null)
      return false;
    String text = new String(Files.readAllBytes(item.file.toPath()), StandardCharsets.UTF_8);
    contents.setLength(0);
    contents.append(text);
    return true;
  }

  /** Marks the item as the one in use now, as it stands in its file. */
  void save() {
    button.item.activate();
  }

  /** Nothing stays open between loads. */
  void release() {
  }
}
