package unnamed;

/** A changed project waiting for the auto-save: its key, as of the time it was last used. */
public class SavedState extends Key {
  final DocumentItem item;

  SavedState(DocumentItem item) {
    super(item.getName(), item.getId(), item.getFilePath());
    this.item = item;
    setTime(Math.max(item.lastOpened, item.updatedAt));
    setDirty(item.changed);
  }

  public long getTimestamp() {
    return getTime();
  }
}
