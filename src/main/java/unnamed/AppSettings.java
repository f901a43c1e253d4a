package unnamed;

import java.util.Properties;

import javax.swing.Icon;

import tree.TreeIcons;

/**
 * The user's options, as AppContext.getSettings() hands them out: read from the settings file
 * through Settings and written back to it by save().
 */
class AppSettings {
  static final String[] KEYS = { "option", "toggleOption", "enableOption", "hideOption",
      "showOption", "divider" };

  final Properties values = new Properties();

  AppSettings() {
    for (String key : KEYS)
      values.setProperty(key, Settings.get(key));
  }

  boolean is(String key) {
    return Boolean.parseBoolean(values.getProperty(key));
  }

  void set(String key, Object value) {
    values.setProperty(key, String.valueOf(value));
  }

  void setOption(boolean on) {
    set("option", on);
  }

  void setToggleOption(boolean on) {
    set("toggleOption", on);
  }

  void setEnableOption(boolean on) {
    set("enableOption", on);
  }

  void setHideOption(boolean on) {
    set("hideOption", on);
  }

  void setShowOption(boolean on) {
    set("showOption", on);
  }

  /** Hands every value to Settings and writes the settings file. */
  void save() {
    for (String key : KEYS)
      Settings.set(key, values.getProperty(key));
    Settings.save(KEYS);
  }

  /** One line per option, key=value. */
  String describe() {
    StringBuilder text = new StringBuilder();
    for (String key : KEYS)
      text.append(key).append('=').append(values.getProperty(key)).append('\n');
    return text.toString();
  }

  /** The named icon: a blank placeholder, as the program has no images. */
  Icon getIcon(String name) {
    return TreeIcons.LEAF_ICON;
  }

  /** Projects created or changed after this time, a month ago, are recent. */
  long getRecentThreshold() {
    return System.currentTimeMillis() - 1000L * 60L * 60L * 24L * 30L;
  }
}
