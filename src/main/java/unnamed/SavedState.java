package unnamed;

/** A changed project waiting for the auto-save, with the time it was last used. */
public class SavedState {
  final DocumentItem item;

  SavedState(DocumentItem item) {
    this.item = item;
  }

  public long getTimestamp() {
    return Math.max(item.lastOpened, item.updatedAt);
  }
}
