package unnamed;

import java.util.Comparator;

class RowComparator implements Comparator {
    final SearchTree tree;

    RowComparator(SearchTree tree) {
        this.tree = tree;
    }

    @Override
    public int compare(Object first, Object second) {
        int zero = this.tree.getSortOrder(first);
        int rowIndex = this.tree.getSortOrder(second);
        if (zero > rowIndex) {
            return 1;
        } else {
            return zero < rowIndex ? -1 : 0;
        }
    }
}
