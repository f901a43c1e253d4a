package unnamed;

import java.util.Comparator;

class KeyIndexComparator implements Comparator<LibraryNode> {
    @Override
    public int compare(LibraryNode key1, LibraryNode key2) {
        return Integer.compare(key1.getIndex(), key2.getIndex());
    }
}
