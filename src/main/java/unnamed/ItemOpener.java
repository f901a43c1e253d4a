package unnamed;

/** Opens a result in the host's message panel: puts its text in the line, or sends it. */
class ItemOpener {
  ItemOpener(PanelHost host, OwnerPanel panel, Message2 item, boolean send) {
    panel.selection.select(item.getText(), send);
    host.toFront();
  }
}
