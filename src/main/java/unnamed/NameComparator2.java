package unnamed;

import java.util.Comparator;

/** Projects by name, ignoring case. */
class NameComparator2 implements Comparator<DocumentItem> {
  final ProjectCache cache;

  NameComparator2(ProjectCache cache) {
    this.cache = cache;
  }

  @Override
  public int compare(DocumentItem a, DocumentItem b) {
    return a.getName().compareToIgnoreCase(b.getName());
  }
}
