/*
 * Holds the hot keys, which get four defaults at construction and are looked up by id, and a
 * concurrent map of proxy options keyed by their own id.
 */
package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.HashMap;

/** The user's configuration: the hot keys by their id in HotKeys. */
public class Config {
  final HashMap<Integer, HotKey> hotKeys = new HashMap<Integer, HotKey>();
  /** The SOCKS proxies set up in the program, by id. */
  final java.util.Map<String, Options> proxyOptions = new java.util.concurrent.ConcurrentHashMap<String, Options>();

  Config() {
    // Each default binds Ctrl with one key; a later add with the same id replaces the earlier hot
    // key.
    add(new HotKey(HotKeys.PREVIOUS_TAB, "Previous tab", InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_PAGE_UP));
    add(new HotKey(HotKeys.NEXT_TAB, "Next tab", InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_PAGE_DOWN));
    add(new HotKey(HotKeys.CLOSE_TAB, "Close tab", InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_W));
    add(new HotKey(HotKeys.TOGGLE_MAIN_PANEL, "Main panel", InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_M));
  }

  void add(HotKey hotKey) {
    hotKeys.put(hotKey.getId(), hotKey);
  }

  public HotKey getHotKey(int id) {
    return hotKeys.get(id);
  }

  public Options getProxyOptions(String id) {
    // A null id returns null without reaching the map, since ConcurrentHashMap throws on a null
    // key.
    return id == null ? null : proxyOptions.get(id);
  }

  public void setProxyOptions(Options options) {
    // Replaces any options already stored under the same id.
    proxyOptions.put(options.getId(), options);
  }
}
