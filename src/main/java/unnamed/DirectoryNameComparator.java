package unnamed;

import java.text.Collator;

/** Orders a listing's files by name. */
class DirectoryNameComparator extends OwnedNameComparator {
  DirectoryNameComparator(SessionManager owner, Collator collator) {
    super(owner, collator);
  }
}
