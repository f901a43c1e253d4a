/*
 * Comparator that sorts SavedState objects by timestamp in descending order, so the newest comes
 * first.
 */
package unnamed;

import java.util.Comparator;

class KeyTimeComparator implements Comparator<SavedState> {
    final AutoSaver saver;

    KeyTimeComparator(AutoSaver saver) {
        this.saver = saver;
    }

    @Override
    public int compare(SavedState key1, SavedState key2) {
        return Long.compare(key2.getTimestamp(), key1.getTimestamp());
    }
}
