/*
 * Orders tree rows ascending by the tree's getSortOrder value for each row.
 */
package unnamed;

import java.util.Comparator;

class RowComparator implements Comparator {
    final SearchTree tree;

    RowComparator(SearchTree tree) {
        this.tree = tree;
    }

    @Override
    public int compare(Object first, Object second) {
        int firstOrder = this.tree.getSortOrder(first);
        int secondOrder = this.tree.getSortOrder(second);
        // Relational tests, rather than subtraction, keep extreme values such as Integer.MIN_VALUE
        // from overflowing the result.
        if (firstOrder > secondOrder) {
            return 1;
        } else {
            return firstOrder < secondOrder ? -1 : 0;
        }
    }
}
