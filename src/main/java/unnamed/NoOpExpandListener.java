/*
 * Tree-will-expand listener that lets every expansion and collapse through: neither method throws
 * ExpandVetoException, so no change is ever vetoed.
 */
package unnamed;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.ExpandVetoException;

class NoOpExpandListener implements TreeWillExpandListener {
   final SearchTree tree;

   NoOpExpandListener(SearchTree tree) {
      this.tree = tree;
   }

   @Override
   public void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException {
   }

   @Override
   public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException {
   }
}
