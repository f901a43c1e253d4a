package unnamed;

import javax.swing.Icon;

/** One tab of a TabPanel: its title, its content and the handle row that shows it. */
public class TabItem {
  String title;
  Icon icon;
  String description;
  TabContent content;
  TabPanel panel;
  ItemRow handle;
  boolean selected;
  int index;
  int number;
  int id;

  public TabItem(String title) {
    this.title = title;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
    refreshView();
  }

  public Icon getIcon() {
    return icon;
  }

  public void setIcon(Icon icon) {
    this.icon = icon;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public TabContent getContent() {
    return content;
  }

  /** The content, as the editor a side panel looks at. */
  public TabContent getEditor() {
    return content;
  }

  /** Selects the tab in its panel. */
  public void activate() {
    panel.selectTab(this);
  }

  public void setContent(TabContent content) {
    this.content = content;
  }

  public void setPanel(TabPanel panel) {
    this.panel = panel;
  }

  public ItemRow getHandle() {
    return handle;
  }

  /** The handle row, as the layout reads it. */
  public ItemRow getView() {
    return handle;
  }

  public void setHandle(ItemRow handle) {
    this.handle = handle;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  /** A selected tab's row shows the active style. */
  public boolean isHighlighted() {
    return selected;
  }

  public int getIndex() {
    return index;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public void setNumber(int number) {
    this.number = number;
  }

  /** The 1-based number the row's count label shows. */
  public int getCount() {
    return number;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  /** The object behind the tab's content, if it has one. */
  public TabObject getAction() {
    return content == null ? null : content.button;
  }

  /** Shows the tab's current title and state on its row. */
  public void refreshView() {
    if (handle != null)
      handle.bindItem(this);
  }

  public void updateColors() {
    if (handle != null)
      handle.applyTheme();
  }

  /** Drops the tab's content and row once its panel is disposed. */
  public void release() {
    content = null;
    handle = null;
  }
}
