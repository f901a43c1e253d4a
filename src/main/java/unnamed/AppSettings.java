package unnamed;

import javax.swing.Icon;

import tree.TreeIcons;

/** The user's options, as AppContext.getSettings() hands them out. */
class AppSettings {
  /** The named icon: a blank placeholder, as the first commit has no images. */
  Icon getIcon(String name) {
    return TreeIcons.LEAF_ICON;
  }
}
