package unnamed;

import java.text.Collator;
import java.util.Comparator;

/** Orders a listing's folders by name. */
class OwnedNameComparator implements Comparator<FileEntry> {
  final SessionManager owner;
  final Collator collator;

  OwnedNameComparator(SessionManager owner, Collator collator) {
    this.owner = owner;
    this.collator = collator;
  }

  public int compare(FileEntry a, FileEntry b) {
    return collator.compare(a.getName(), b.getName());
  }
}
