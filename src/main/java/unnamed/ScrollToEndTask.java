/*
 * Runnable that scrolls to the end by setting the owner's vertical scroll bar to its maximum, but
 * only while the owner's autoScroll flag is set.
 */
package unnamed;

import javax.swing.JScrollBar;

class ScrollToEndTask implements Runnable {
    final OutputPanel owner;

    ScrollToEndTask(OutputPanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.autoScroll) {
            JScrollBar scrollBar = owner.scrollPane.getVerticalScrollBar();
            scrollBar.setValue(scrollBar.getMaximum());
        }
    }

}
