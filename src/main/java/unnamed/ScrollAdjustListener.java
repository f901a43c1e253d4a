package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.Timer;

/**
 * Moves that arrive while the timer is non-null are ignored; polling runs until the scroll bar
 * stops adjusting.
 */
public class ScrollAdjustListener extends ComponentAdapter implements ActionListener {
	
	protected Timer timer;
	protected JScrollBar scrollBar;
	    
	final ScrollOwner owner;

	public ScrollAdjustListener(ScrollOwner owner) {
		super();
		this.owner = owner;
	}

	// While a scroll bar of the enclosing scroll pane is being dragged, polling
	// is started; otherwise the owner is refreshed right away.
	@Override
	public void componentMoved(ComponentEvent ce) {
		String[] flags = ScrollAdjustFlags.controlFlags();
		if (timer == null) {
			JScrollPane sp = findScrollPane();
			if (sp == null) {
				owner.refresh();
				if (flags != null) {
					return;
				}
			}
			scrollBar = sp.getVerticalScrollBar();
			if (scrollBar != null) {
				// The vertical bar is checked first; if it is dragging, the horizontal one is not
				// examined.
				if(scrollBar.getValueIsAdjusting()) {
					startTimer();
					return;
				}
			}
			scrollBar = sp.getHorizontalScrollBar();
			if (scrollBar != null) {
				if(scrollBar.getValueIsAdjusting()) {
					startTimer();
					if (flags != null) {
						return;
					}
				}
			}
			owner.refresh();
			if (flags != null) {
				return; // scroller exists but is not scrolling
			}
			startTimer();
		}
	}

	protected void startTimer() {
		if (timer == null) {
			// Polls every 200 ms; an existing timer is reused rather than replaced.
			timer = new Timer(200, this);
			timer.setRepeats(true);
		}
		timer.start();
	}

	/**
	 * Returns the nearest ancestor of the owner's component that is a
	 * scrollpane, else <code>null</code>.
	 */
	protected JScrollPane findScrollPane() {
		String[] flags = ScrollAdjustFlags.controlFlags();
		Component grandparent = owner.component.getParent();
		while(grandparent != null) {
			if (grandparent instanceof JScrollPane) break;
			grandparent = grandparent.getParent();
			// With null flags, the search stops after the parent's parent.
			if (flags == null) break;
		}
		if (grandparent instanceof JScrollPane) {
			return (JScrollPane) grandparent;
		}
		return null;
	}

	// Timer tick: once the scroll bar is no longer adjusting, stop polling and refresh the owner.
	@Override
	public void actionPerformed(ActionEvent e) {
		if (scrollBar == null || !scrollBar.getValueIsAdjusting()) {
			if (timer != null) {
				timer.stop();
			}
			owner.refresh();
			// Clearing the timer lets the next componentMoved start a new check.
			timer = null;
			scrollBar = null;
		}
	}
}
