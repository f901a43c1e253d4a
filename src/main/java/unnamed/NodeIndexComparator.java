package unnamed;

import java.util.Comparator;

class NodeIndexComparator implements Comparator<LibraryNode> {
    @Override
    public int compare(LibraryNode node1, LibraryNode node2) {
        return Integer.compare(node1.getIndex(), node2.getIndex());
    }
}
