package unnamed;

import java.util.Comparator;

/** Projects by the time they were created, newest first. */
class DateComparator implements Comparator<DocumentItem> {
  final ProjectCache cache;

  DateComparator(ProjectCache cache) {
    this.cache = cache;
  }

  @Override
  public int compare(DocumentItem a, DocumentItem b) {
    return Long.compare(b.getCreatedAt(), a.getCreatedAt());
  }
}
