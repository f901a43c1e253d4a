package unnamed;

import java.text.Collator;
import java.util.Comparator;

/** Orders a listing's files by name. */
class DirectoryNameComparator implements Comparator<DirectoryEntry> {
  final SessionManager owner;
  final Collator collator;

  DirectoryNameComparator(SessionManager owner, Collator collator) {
    this.owner = owner;
    this.collator = collator;
  }

  public int compare(DirectoryEntry a, DirectoryEntry b) {
    return collator.compare(a.getName(), b.getName());
  }
}
