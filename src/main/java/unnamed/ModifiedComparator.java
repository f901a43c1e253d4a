package unnamed;

import java.util.Comparator;

/** Projects by the time they were last created or changed, newest first. */
class ModifiedComparator implements Comparator<DocumentItem> {
  final ProjectCache cache;

  ModifiedComparator(ProjectCache cache) {
    this.cache = cache;
  }

  @Override
  public int compare(DocumentItem a, DocumentItem b) {
    return Long.compare(time(b), time(a));
  }

  static long time(DocumentItem item) {
    return Math.max(item.getCreatedAt(), item.getUpdatedAt());
  }
}
