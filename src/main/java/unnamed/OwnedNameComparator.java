package unnamed;

import java.text.Collator;
import java.util.Comparator;

/** Orders a listing's folders, or its files (DirectoryNameComparator), by name. */
class OwnedNameComparator implements Comparator<TreeEntry> {
  final SessionManager owner;
  final Collator collator;

  OwnedNameComparator(SessionManager owner, Collator collator) {
    this.owner = owner;
    this.collator = collator;
  }

  public int compare(TreeEntry a, TreeEntry b) {
    return collator.compare(a.getName(), b.getName());
  }
}
