package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.integrity.ChainedCheckedException;

/**
 * Panel that shows a row of tab handles and manages the tabs' selection, order
 * and events.
 */
public class TabPanel extends JPanel {

	private static final long serialVersionUID = -5176496054246081319L;

	private static ChainedCheckedException[] flags;
	TabPanel parent;
	TabLayout tabBox;
	static DropWindow dropWindow;
	static PreviewWindow previewWindow;
	JScrollPane scrollPane;
	ItemRow draggedHandle = null;
	ArrayList<TabItem> tabs = new ArrayList<TabItem>();
	int currentIndex;
	TabItem currentTab;
	JPanel content;
	ArrayList<TabListener> listeners = new ArrayList<TabListener>();
	int vgap = 2;
	int hgap = 2;

	FlowLayout flow;
	GradientStyle backgroundStyle;
	Thread worker;
	boolean compact = false;
	boolean slim = false;
	boolean selecting = false;
	boolean closable = true;
	boolean draggable = true;
	boolean animated = true;
	boolean dragging = false;
	int handleSize = 27;
	boolean showBorder = true;
	JComponent header;
	JComponent addButton;
	HashMap<Integer, TabItem> tabsById = new HashMap<Integer, TabItem>();
	static CursorType dragState;
	int previousIndex = -1;
	MainWindow overlay;
	boolean busy;
	TabRenderer renderer;
	boolean headerVisible = false;
	boolean frozen = false;

	boolean bottomLine = true;
	Color background = new Color(200, 200, 200);
	Color borderColor = new Color(170, 170, 170, 220);

	static {
		if (getGuard() == null) {
			setFlags(new ChainedCheckedException[2]);
		}
	}

	public TabPanel() {
		this(false);
	}

	/**
	 * Creates a new tab panel.
	 *
	 * @param headerVisible whether the new-tab button should be added.
	 */
	public TabPanel(boolean headerVisible) {
		this.headerVisible = headerVisible;
		parent = this;
		setOpaque(true);
		// Inside the constructor the panel has no parent yet, so this lookup yields null and the
		// shared windows get no owner frame.
		JFrame appWindow = (JFrame) SwingUtilities.getWindowAncestor(this);
		// The drop, preview and drag state objects are static and shared by all panels; only the first
		// panel creates them.
		if (dropWindow == null) {
			dropWindow = new DropWindow(appWindow);
		}
		if (previewWindow == null) {
			previewWindow = new PreviewWindow(appWindow);
		}
		this.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		flow = new FlowLayout(FlowLayout.LEFT);
		flow.setVgap(vgap);
		flow.setHgap(hgap);
		setLayout(flow);

		tabBox = new TabLayout();
		this.addComponentListener(new ResizeListener2(this));

		if (dragState == null) {
			dragState = new CursorType();
		}

		addMouseListener(new PanelMouseListener(this));

		if (headerVisible) {
			ActionLink plusLink = Utils.createIconLink("\uf067");
			plusLink.setFont(FontSet.iconFont);
			plusLink.setMargin(new Insets(0, 2, 1, 10));
			this.addButton = plusLink;
			add(addButton);

			plusLink.addActionListener(new NewItemAction(this));

			plusLink.addMouseListener(new HoverHighlighter(this, plusLink));
		}
		if (ChainedCheckedException.getFlags() != null) {
			flags = new ChainedCheckedException[4];
		}
	}

	/**
	 * Releases any resources held by this panel.
	 */
	public void dispose() {

		// Releases every tab registered by id and then empties the map.
		Iterator<Integer> it = tabsById.keySet().iterator();
		while (it.hasNext()) {
			int id = it.next();
			TabItem t = tabsById.get(id);
			t.release();
		}
		tabsById.clear();
		Utils.disposeComponent(this);
		Utils.releaseReferences(this);
	}

	/**
	 * Returns a tab by its 1-based index, or {@code null} if absent.
	 *
	 * @param i the 1-based tab index.
	 * @return the tab, or {@code null}.
	 */
	public TabItem getTab(int i) {

		// Index is 1-based: i = 1 returns tabs.get(0). A value of 0 or less reaches get with a
		// negative index and throws, so callers must pass at least 1.
		if (i <= tabs.size()) {
			return tabs.get((i - 1));
		} else {
			return null;
		}
	}

	/**
	 * Paints the panel background fill and the optional bottom border line.
	 *
	 * @param g the graphics context to paint into.
	 */
	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);

		Color c = background;
		if (parent != null) {

			// The line uses borderColor when the panel has tabs and background when it is empty.
			if (parent.getTabs().size() > 0) {
				c = borderColor;
			}
		}

		g.setColor(c);

		// The line sits one pixel above the bottom edge, or at the height itself in compact mode.
		int ypos = 1;
		if (compact) {
			ypos = 0;
		}
		if (bottomLine)
			g.drawLine(0, this.getHeight() - ypos, this.getWidth(), this.getHeight() - ypos);

	}

	/**
	 * Returns the header component, if any.
	 *
	 * @return the header component.
	 */
	public JComponent getHeader() {
		return header;
	}

	/**
	 * Sets the header component shown before the tabs.
	 *
	 * @param header the header component.
	 */
	public void setHeader(JComponent header) {
		this.header = header;
		add(header, 0);
	}

	/**
	 * Refreshes the panel's chrome from current theme settings.
	 */
	public void refresh() {
		dropWindow.updateColors();
		previewWindow.updateColors();
		for (TabItem tab : tabs) {
			tab.updateColors();
		}

		this.setBackground(ChartColors.panelBackground);
		backgroundStyle = AppContext.getInstance().getTheme().getTabStyle();
		repaint();
	}

	/** Paints the configured background gradient behind the panel. */
	protected void paintGradient(Graphics g) {
		if (backgroundStyle != null) {
			Graphics2D g2d = (Graphics2D) g;
			Utils.checkColor(backgroundStyle.getColor());
			// The gradient spans five times the panel height, so the visible area only covers its
			// lightest first fifth.
			GradientPaint gp = new GradientPaint(0, 0, new Color(247, 247, 247), 0, getHeight() * 5,
					backgroundStyle.getColor());

			g2d.setPaint(gp);
			g2d.fillRect(0, 0, getWidth(), getHeight());
		}
	}

	/**
	 * Fires a tab event to all registered listeners.
	 *
	 * @param evt the event to fire.
	 */
	public void fireEvent(TabEvent evt) {
		Iterator<TabListener> it = listeners.iterator();
		while (it.hasNext()) {

			TabListener tabListener = it.next();
			int evtType = evt.getType();
			// Event types other than the five handled ones reach no listener method.
			if (evtType == TabEvent.CHANGED) {
				tabListener.tabChanged(evt);
			} else if (evtType == TabEvent.CLOSED) {
				tabListener.tabClosed(evt);
			} else if (evtType == TabEvent.SELECTED) {
				tabListener.tabSelected(evt);
			} else if (evtType == TabEvent.UPDATED) {
				tabListener.tabUpdated(evt);
			}

			else if (evtType == TabEvent.MOVED) {
				tabListener.tabMoved(evt);
			}
		}

	}

	/**
	 * Registers a tab panel listener.
	 *
	 * @param tl the listener to add.
	 */
	public void addListener(TabListener tl) {
		listeners.add(tl);
	}

	/**
	 * Closes all tabs except the given tab, respecting closeable tabs.
	 *
	 * @param tab the tab to keep open.
	 */
	public void closeOthers(TabItem tab) {
		// Iterates a copy because removeTabSilently shrinks tabs while the loop runs.
		ArrayList<TabItem> clones = (ArrayList<TabItem>) tabs.clone();
		for (TabItem t : clones) {
			if (!t.equals(tab)) {
				// Only tabs whose handle reports isShowCount are removed, so the kept tab is not
				// the only survivor when others have it false.
				if (t.getHandle().isShowCount()) {
					removeTabSilently(t);
				}
			}
		}
	}

	/**
	 * Removes all closeable tabs from the panel.
	 *
	 * @param alsoContent whether to select a neighbouring tab after each removal.
	 */
	public void removeTabs(boolean alsoContent) {
		int startIndex = 0;
		// Walks from the end so each removal leaves lower indexes unchanged. startIndex counts
		// tabs kept at the end; the loop stops once only kept tabs remain. Example: 5 tabs with
		// the last one kept gives startIndex 1 and removes indexes 3, 2, 1, 0.
		while (tabs.size() > startIndex) {
			TabItem tab = tabs.get((tabs.size() - 1) - startIndex);
			if (tab.getHandle().isShowCount()) {
				removeTabWith(tab, false, !alsoContent);
			} else {
				// tabs that cannot be closed are kept; continue with the one before
				startIndex++;
			}
		}
	}

	/** Closes and removes all closeable tabs. */
	public void closeAllTabs() {
		removeTabs(false);
	}

	/**
	 * Removes a tab from the panel without firing the close event.
	 *
	 * @param tab the tab to remove.
	 */
	public void removeTab(TabItem tab) {
		removeTabInternal(tab, false, false, false);
	}

	/**
	 * Removes a tab from the panel and selects a neighbouring tab.
	 *
	 * @param tab the tab to remove.
	 */
	public void removeTabSilently(TabItem tab) {
		removeTabWith(tab, false, false);
	}

	/** Selects the last tab in the panel. */
	public void selectLastTab() {
		// Selects the last tab; nothing happens with one tab or none.
		selectIndex(tabs.size() - 1);
	}

	/**
	 * Closes a tab.
	 *
	 * @param tab            the tab to close.
	 * @param changeSelected when {@code true}, no neighbouring tab is selected.
	 */
	public void closeTab(TabItem tab, boolean changeSelected) {

		removeTabWith(tab, false, changeSelected);
	}

	/**
	 * Removes a tab and, when the header is visible, queues a follow-up action
	 * on the EDT for the tab's former position.
	 *
	 * @param tab the tab to remove.
	 */
	public void removeTabLater(TabItem tab) {
		removeTabSilently(tab);
		if (this.isHeaderVisible()) {

			// Read after removal. The removed tab keeps its last index because reindexTabs only
			// touches tabs still in the list.
			final int pos = tab.getIndex();
			SwingUtilities.invokeLater(new SelectPreviousTabTask(this, pos));
		}
	}

	/**
	 * Removes a tab and fires the close event.
	 *
	 * @param tab     the tab to remove.
	 * @param force   the value stored on the fired events.
	 * @param restore when {@code true}, no neighbouring tab is selected.
	 */
	public void removeTabWith(TabItem tab, boolean force, boolean restore) {
		removeTabInternal(tab, force, restore, true);
	}

	/**
	 * Internal implementation for tab removal with event control.
	 *
	 * @param tab     the tab to remove.
	 * @param force   the value stored on the fired events.
	 * @param restore when {@code true}, no neighbouring tab is selected.
	 * @param notify  whether to fire the close event to listeners.
	 */
	public void removeTabInternal(TabItem tab, boolean force, boolean restore, boolean notify) {
		// The neighbour index must be computed before tabs.remove, because it uses the old
		// positions. Example: 4 tabs with selected index 1 gives ti = 1, which after removal holds
		// the tab that was at 2. Removing the selected last tab (index 3) gives ti = 2.
		int ti = -1;
		if (tab == null) {
			return;
		}
		int ind = tab.getIndex();
		if (tab.isSelected()) {
			// A lone selected tab leaves ti at -1, so nothing is selected afterwards.
			if ((tabs.size() > 1)) {
				if (ind == tabs.size() - 1) {

					ti = ind - 1;
				} else {

					ti = ind;
				}
			}
		}
		tabs.remove(tab);
		remove(tab.getHandle());
		if (tab.isSelected()) {
			tabBox.clear();
		}
		TabItem selectedTab = null;
		if (ti > -1) {
			selectedTab = tabs.get(ti);
			selectedTab.setSelected(true);
			selectedTab.refreshView();
			currentTab = selectedTab;
			tabBox.setContent(selectedTab.getContent());
		}
		// The close event fires only after the list, components and indexes are updated, so
		// listeners see the panel without the tab.
		tabsById.remove(tab.getId());
		reindexTabs();
		if (tabs.isEmpty())
			currentTab = null;
		else if (tabs.contains(currentTab))
			currentIndex = currentTab.getIndex();
		scheduleLayout();
		TabEvent closeEvent = new TabEvent(tab, TabEvent.CLOSED);
		closeEvent.setForced(force);
		if (notify)
			fireEvent(closeEvent);

		// The auto-selection event follows the close event. It is skipped when restore is true or
		// no neighbour was picked.
		if ((!(selectedTab == null)) && (!restore)) {
			updateSelection(selectedTab);
			TabEvent evt = new TabEvent(selectedTab, TabEvent.SELECTED);
			evt.setAutoSelected(true);
			evt.setForced(force);
			fireEvent(evt);
		}
	}

	/**
	 * Copies a tab into a new tab at the given index.
	 *
	 * @param tab the tab to copy.
	 * @param id  the insertion index.
	 * @return the new tab.
	 */
	public TabItem duplicateTab(TabItem tab, int id) {
		return duplicateTabAt(tab, id, true);
	}

	/**
	 * Copies a tab into a new tab at the given index.
	 *
	 * @param tab    the tab to copy.
	 * @param id     the insertion index.
	 * @param animed flag passed to the new item row.
	 * @return the new tab.
	 */
	public TabItem duplicateTabAt(TabItem tab, int id, boolean animed) {
		return insertTab(tab, null, null, id, false, animed);
	}

	/**
	 * Adds a new tab with the given content.
	 *
	 * @param tabContent the tab editor.
	 * @param name       the tab name.
	 * @param id         the insertion index.
	 * @param select     flag passed to the new item row.
	 * @param animed     flag passed to the new item row.
	 * @return the created tab.
	 */
	public TabItem addTab(TabContent tabContent, String name, int id, boolean select, boolean animed) {
		return insertTab(null, tabContent, name, id, select, animed);
	}

	/**
	 * Inserts a tab, optionally copying from another tab, and selects it.
	 *
	 * @param tab        the tab to copy from, or {@code null} to use
	 *                   {@code tabContent}.
	 * @param tabContent the tab editor.
	 * @param name       the tab name.
	 * @param id         the insertion index.
	 * @param select     flag passed to the new item row; taken from the source
	 *                   tab's row when copying.
	 * @param animed     flag passed to the new item row.
	 * @return the created tab.
	 */
	public TabItem insertTab(TabItem tab, TabContent tabContent, String name, int id, boolean select,
			boolean animed) {
		currentIndex = id;
		TabItem t = new TabItem(name);

		if (tab != null) {
			t.setIcon(tab.getIcon());
			t.setDescription(tab.getDescription());
			t.setContent(tab.getContent());

			// When copying, the caller's select value is replaced by the source row's active
			// state.
			select = tab.getHandle().isActive();

		} else {
			t.setContent(tabContent);
		}
		t.setPanel(this);

		TabContent b = t.getContent();
		b.setTab(t);
		b.setPanel(this);

		ItemRow handle = createHandle(t, this, select, animed);
		int adjust = 0;
		// The list index is id. The component index is shifted by one when a header occupies
		// component slot 0. Example: with a header, id 2 becomes component 3.
		tabs.add(id, t);
		if (header != null) {
			adjust++;
		}
		id = id + adjust;
		int freeId = nextFreeId();
		// The new tab always becomes current and selected. updateSelection then clears the flag on
		// every other tab.
		t.setSelected(true);
		t.setIndex(id);
		t.setNumber(id);
		t.setId(freeId);
		tabsById.put(freeId, t);
		currentTab = t;

		t.setHandle(handle);
		add(handle, id);
		handle.bindItem(t);

		updateSelection(t);
		t.refreshView();
		tabBox.setContent(t.getContent());
		doLayout();
		repaint();
		scheduleLayout();
		// reindexTabs overwrites the header-adjusted index and number set above with 0-based list
		// positions.
		reindexTabs();
		TabEvent evt = new TabEvent(t, TabEvent.SELECTED);
		evt.setCreated(true);
		fireEvent(evt);

		return t;
	}

	/**
	 * Finds the next available tab identifier in the range 1 to 999.
	 *
	 * @return the next free identifier, or {@code 0} if none found.
	 */
	int nextFreeId() {
		// Ids run from 1 to 999, smallest free first. 0 is returned when all 999 are taken.
		for (int i = 1; i < 1000; i++) {

			if (!tabsById.containsKey(i)) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Adds a component to the internal tab layout and relayouts.
	 *
	 * @param c the component to add.
	 */
	public void addComponent(JComponent c) {
		tabBox.setContent(c);
		doLayout();
		repaint();
	}

	/**
	 * Adds a tab at the end using the provided editor.
	 *
	 * @param tabContent the tab editor.
	 * @param name   the tab name.
	 * @param select flag passed to the new item row.
	 * @param animed flag passed to the new item row.
	 * @return the added tab.
	 */
	public TabItem addTabWith(TabContent tabContent, String name, boolean select, boolean animed) {
		return addTab(tabContent, name, tabs.size(), select, animed);
	}

	/**
	 * Adds a tab at the end using the panel's animated flag.
	 *
	 * @param tabContent the tab editor.
	 * @param name the tab name.
	 * @return the added tab.
	 */
	public TabItem addTabSelected(TabContent tabContent, String name) {

		return addTab(tabContent, name, tabs.size(), false, animated);
	}

	/**
	 * Adds a tab at the end.
	 *
	 * @param tabContent the tab editor.
	 * @param name  the tab name.
	 * @return the added tab.
	 */
	public TabItem addTabInBackground(TabContent tabContent, String name) {
		return addTabWith(tabContent, name, false, true);
	}

	/**
	 * Finds a tab whose content is a non-transient {@link TableView} with the
	 * given label.
	 *
	 * @param label the table view label.
	 * @return the matching tab, or {@code null}.
	 */
	public TabItem findTabByLabel(String label) {
		TabItem findTab = null;
		for (TabItem t : tabs) {
			TabContent tabContent = t.getContent();

			// Matches only the exact class, so subclasses of TableView are ignored. The same holds
			// for the other find methods.
			if (tabContent
					.getClass()
					.equals(TableView.class)) {
				TableView v = (TableView) tabContent;
				if (!v
						.isTransient()
						&& (v.getLabel()
								.equals(label))) {
					findTab = t;
					break;
				}

			}
		}
		return findTab;
	}

	/** The remote file browser of the selected tab, else of the first tab that holds one; null without one. */
	public FileBrowserPanel getFileBrowser() {
		FileBrowserPanel browser = null;
		for (TabItem tab : tabs)
			if (tab.getContent() instanceof FileBrowserPanel && (browser == null || tab == currentTab))
				browser = (FileBrowserPanel) tab.getContent();
		return browser;
	}

	/**
	 * Finds a tab that contains named content with the given title.
	 *
	 * @param t the tab title to match.
	 * @return the matching tab, or {@code null}.
	 */
	public TabItem findTabByTitle(String t) {

		TabItem findTab = null;
		for (TabItem tab : tabs) {
			TabContent tabContent = tab.getContent();
			if (tabContent
					.getClass()
					.equals(NamedContent.class)) {
				if ((((NamedContent) tabContent).getTitle()
						.equals(t))) {
					findTab = tab;
					break;
				}
			}
		}
		return findTab;
	}

	/**
	 * Finds a tab whose content is an enabled {@link ColumnInfo} with the given
	 * code.
	 *
	 * @param code the column code to match.
	 * @return the matching tab, or {@code null}.
	 */
	public TabItem findTabByCode(String code) {
		TabItem findTab = null;

		for (TabItem t : tabs) {
			TabContent tabContent = t.getContent();
			if (tabContent
					.getClass()
					.equals(ColumnInfo.class)) {
				ColumnInfo ci = (ColumnInfo) tabContent;
				if (ci
						.isEnabled() && ci
								.getCode()
								.equals(code)) {
					findTab = t;
					break;
				}
			}
		}
		return findTab;
	}

	/**
	 * Finds a tab that contains token content with the given token id.
	 *
	 * @param id the token identifier.
	 * @return the matching tab, or {@code null}.
	 */
	public TabItem findTabByToken(String id) {
		TabItem findTab = null;

		for (TabItem tab : tabs) {
			TabContent tabContent = tab.getContent();
			if (tabContent
					.getClass()
					.equals(TokenContent.class)) {
				if (((TokenContent) tabContent)
						.getTokenId()
						.equals(id)) {
					findTab = tab;
					break;
				}
			}
		}
		return findTab;
	}

	/**
	 * Finds a tab by comparing its content component.
	 *
	 * @param comp the component to match.
	 * @return the matching tab, or {@code null}.
	 */
	public TabItem findTabByComponent(JComponent comp) {
		TabItem t = null;
		for (TabItem tab : tabs) {
			if (tab
					.getContent()
					.equals(comp)) {
				t = tab;
				break;
			}
		}
		return t;
	}

	/** Selects the previous tab in the list, wrapping as needed. */
	public void selectPrevious() {
		if (tabs.size() <= 1) {
			return;
		}
		// Wraps around. With 3 tabs, currentIndex 0 goes to 2.
		int i = currentIndex - 1;
		if (i < 0) {
			i = tabs.size() - 1;
		}
		selectTab(tabs.get(i));
	}

	/** Selects the next tab in the list, wrapping as needed. */
	public void selectNext() {

		if (tabs.size() <= 1) {
			return;
		}
		// Wraps around. With 3 tabs, currentIndex 2 goes to 0.
		int i = currentIndex + 1;
		if (i > tabs.size() - 1) {
			i = 0;
		}

		selectTab(tabs.get(i));
	}

	/**
	 * Selects a tab by index.
	 *
	 * @param id the index to select.
	 */
	public void selectIndex(int id) {
		// With zero or one tab nothing changes. An index past the end falls back to the first tab.
		// A negative index is not checked here.
		if (tabs.size() <= 1) {
			return;
		}
		if (id > tabs.size() - 1) {
			id = 0;
		}

		selectTab(tabs.get(id));
	}

	/**
	 * Selects the given tab and fires a tab selected event.
	 *
	 * @param tab the tab to select.
	 */
	public void selectTab(TabItem tab) {

		// Needs an existing current tab. The first tab becomes current through insertTab, not
		// through this method.
		if ((tab == null) || (currentTab == null)) {
			return;
		}

		// Reselecting the current tab fires no event.
		if (currentTab.equals(tab)) {
			return;
		}

		selecting = true;
		int i = tab.getIndex();

		currentIndex = i;
		tab.setSelected(true);
		tab.refreshView();
		currentTab = tab;
		updateSelection(tab);

		validate();
		repaint();
		fireEvent(new TabEvent(tab, TabEvent.SELECTED));
	}

	/**
	 * Updates selection state for all tabs and refreshes the content area.
	 *
	 * @param tab the now-selected tab.
	 */
	void updateSelection(TabItem tab) {
		// Only the selected tab's content is put into tabBox; every other handle is refreshed as
		// deselected.
		for (TabItem t : tabs) {

			if (!t.equals(tab)) {
				t.setSelected(false);
				t.getHandle().applyActiveStyle();

			} else {

				t.setSelected(true);
				t.getHandle().applyActiveStyle();
				tabBox.setContent(tab.getContent());
			}
		}
	}

	/** Deselects all tabs and refreshes their visuals. */
	public void refreshAll() {
		for (TabItem t : tabs) {
			t.setSelected(false);
			t.getHandle().applyActiveStyle();
			t.refreshView();
		}
	}

	/**
	 * Moves a tab to a new index and notifies listeners.
	 *
	 * @param tab     the tab to move.
	 * @param fi      the original index.
	 * @param newPos  the destination component index.
	 */
	void moveTab(TabItem tab, int fi, int newPos) {

		// newPos is a component index. It is converted to a list index by subtracting one when a
		// header sits at component 0. Example: header present and newPos 3 gives list index 2.
		draggedHandle = tab.getHandle();
		add(draggedHandle, newPos);

		draggedHandle.applyActiveStyle();
		for (Component cc : getComponents()) {
			if (!cc.equals(draggedHandle)) {
				if (cc
						.getClass()
						.equals(ItemRow.class)) {
					((ItemRow) cc).applyActiveStyle();

				}
			}
		}
		int adjust = newPos;
		if (header != null) {
			adjust--;
		}
		// Removes by the tab's stored index, so indexes must match list positions before the move.
		tabs.remove(tab.getIndex());
		tabs.add(adjust, tab);
		currentIndex = adjust;
		currentTab = tab;
		reindexTabs();
		scheduleLayout();
		// The event carries the original index, the raw component drop index and the resulting
		// list index.
		TabEvent evt = new TabEvent(tab, TabEvent.MOVED);
		evt.setFromIndex(fi);
		evt.setDropIndex(newPos);
		evt.setToIndex(adjust);
		fireEvent(evt);

	}

	/** Lays out the panel and queues a further layout task. */
	void scheduleLayout() {

		// Lays out immediately and again later through the scheduler.
		doLayout();

		AppContext.scheduler.schedule(new DelayedLayout(this));
	}

	/** Forces all tab handles to refresh their visuals. */
	void updateHandles() {
		for (int i = 0; i < tabs.size(); i++) {
			tabs.get(i).getHandle().applyActiveStyle();
		}
	}

	/** Updates internal tab indices after a structural change. */
	void reindexTabs() {
		// Index is 0-based and number is 1-based. The handle is re-pointed at the tab in the same
		// pass.
		for (int i = 0; i < tabs.size(); i++) {
			tabs.get(i).setIndex(i);
			tabs.get(i).setNumber(i + 1);
			tabs.get(i).getHandle().bindItem(tabs.get(i));
		}
	}

	/**
	 * Returns the component index within the panel.
	 *
	 * @param component the component to locate.
	 * @return the component index, or the number of components if not found.
	 */
	int indexOfComponent(Component component) {
		// Returns the component count when the component is not a child, which is one past the
		// last valid index.
		int i = 0;

		for (Component cc : getComponents()) {
			if (cc.equals(component)) {
				return i;
			}
			i++;
		}
		return i;
	}

	/**
	 * Removes a tab view and repaints.
	 *
	 * @param tab the tab whose view should be removed.
	 */
	public void removeTabView(TabItem tab) {
		remove(tab.getHandle());
		doLayout();
		repaint();
	}

	/**
	 * Attaches a tab view and repaints.
	 *
	 * @param tab the tab whose view should be shown.
	 */
	public void attachView(TabItem tab) {
		tab.getHandle().bindItem(tab);
		doLayout();
		repaint();
	}

	/**
	 * Shows the preview window next to the mouse pointer and hides the drop
	 * window.
	 *
	 * @param r    the item row being dragged.
	 * @param mpos the mouse position in screen coordinates; converted in place.
	 * @param t    the tab panel.
	 */
	public static void showPreview(ItemRow r, final Point mpos, TabPanel t) {
		// Converts mpos in place from screen to panel coordinates, so the caller's Point is
		// changed.
		SwingUtilities.convertPointFromScreen(mpos, t);
		boolean preview = true;
		if (dragState.isEnabled()) {

			preview = true;
		}
		// The preview is placed 10 pixels right of and below the pointer's current screen
		// position, not at mpos.
		Point pt = MouseInfo.getPointerInfo().getLocation();
		pt.x += 10;
		pt.y += 10;
		previewWindow.setLocation(pt);
		previewWindow.setVisible(preview);
		dropWindow.setVisible(false);
	}

	/**
	 * Computes the drop index for a dragged tab and positions the indicator
	 * window.
	 *
	 * @param r      the item row being dragged.
	 * @param mpos   the mouse position in screen coordinates.
	 * @param t      the tab panel.
	 * @param preAct whether to show the drop window.
	 * @return the drop index, or {@code -1} if none.
	 */
	public static int computeDropIndex(ItemRow r, final Point mpos, TabPanel t, boolean preAct) {
		Point np = new Point();

		// mpos is converted in place to panel coordinates, which modifies the caller's Point.
		SwingUtilities.convertPointFromScreen(mpos, t);
		Component comp = t.getComponentAt(mpos);
		boolean preview = true;

		int id = t.indexOfComponent(r);
		boolean found = false;
		int diff = 4;
		int target = -1;
		// When the pointer is over the gap between handles, the code scans pixel by pixel first
		// left, then right, along the same row until it reaches an ItemRow.
		if (comp != null) {
			if (!comp.getClass().equals(ItemRow.class)) {
				Point tp = new Point();
				tp.y = (int) mpos.getY();
				tp.x = (int) mpos.getX();
				Component tempComp = comp;
				while ((tp.getX() > 0) && (!tempComp.getClass().equals(ItemRow.class))) {
					tp.x--;
					tempComp = t.getComponentAt(tp);
				}
				if (tempComp.getClass().equals(ItemRow.class)) {
					found = true;
					comp = tempComp;
				}
			}

			if (!comp.getClass().equals(ItemRow.class)) {
				Point tp = new Point();
				tp.y = (int) mpos.getY();
				tp.x = (int) mpos.getX();
				Component tempComp = comp;
				while ((tp.getX() < t.getWidth()) && (!tempComp.getClass().equals(ItemRow.class))) {
					tp.x++;
					tempComp = t.getComponentAt(tp);
				}
				if (tempComp != null) {

					if (tempComp.getClass().equals(ItemRow.class)) {
						found = true;
						comp = tempComp;
					}
				}

			}
		}
		if (comp != null) {
			if (comp.getClass().equals(ItemRow.class)) {

				ItemRow h = (ItemRow) comp;

				Point np2 = SwingUtilities.convertPoint(t, mpos, h);
				np.y = h.getLocationOnScreen().y;
				np.x = h.getLocationOnScreen().x;
				target = t.indexOfComponent(h);

				// Pointer in the right half of a handle targets the slot after it, and the
				// indicator sits past its right edge. Otherwise the indicator sits at its left
				// edge.
				if (np2.x > h.getWidth() / 2) {
					np.x += h.getWidth() + (diff / 2);
					target += 1;
				} else {
					np.x -= (diff / 2);
				}
				np.x--;

				// Dropping directly after the dragged handle would leave the order unchanged, so
				// no drop is reported.
				if ((id + 1) == target) {

					preview = false;
				}

			} else if (comp.getClass().equals(TabPanel.class)) {
				preview = false;
			}
		} else {
			preview = false;
		}
		// Scrolls the enclosing view when the pointer moves below the visible height or above the
		// panel's top.
		if (t.getScrollPane() != null) {
			Rectangle r1 = t.getBounds();
			if (mpos.y > t.getScrollPane().getHeight()) {
				t.scrollRectToVisible(new Rectangle(0, (int) mpos.getY(), t.getWidth(), 5));
			}
			if (r1.getY() < 0) {
				if ((r1.y + mpos.y) < 0) {
					t.scrollRectToVisible(new Rectangle(r1.x, mpos.y - 5, t.getWidth(), 5));
				}
			}
		}
		if (preview == false) {

			target = -1;
		} else {
			// A target more than one slot past the dragged handle is reduced by one, since
			// removing the dragged handle shifts later slots left. Example: id 1 and target 4 give
			// 3.
			if ((target - id) <= 1) {
			} else {
				target--;
			}
		}

		// np stays at (0,0) when no handle was found, so the indicator window is then not moved.
		if ((np.getX() > 0) && (np.getY() > 0)) {

			dropWindow.setLocation(np);
			dropWindow.setSize(dropWindow.getWidth(), t.handleSize - 2);
		}
		if (preAct)
			dropWindow.setVisible(true);

		previewWindow.setVisible(false);

		return target;
	}

	/**
	 * Creates an item row for a tab with the current layout metrics.
	 *
	 * @param tab    the tab to render.
	 * @param t      the tab panel.
	 * @param select flag passed to the item row.
	 * @param anim   flag passed to the item row.
	 * @return the new item row.
	 */
	ItemRow createHandle(TabItem tab, TabPanel t, boolean select, boolean anim) {
		return new ItemRow(tab, t, compact, slim, select, handleSize, anim);
	}

	/**
	 * Returns the drop window used during drag operations.
	 *
	 * @return the drop window.
	 */
	public DropWindow getDropWindow() {
		return dropWindow;
	}

	/**
	 * Sets the drop window used during drag operations.
	 *
	 * @param dropWindow the drop window to use.
	 */
	public void setDropWindow(DropWindow dropWindow) {
		TabPanel.dropWindow = dropWindow;
	}

	/**
	 * Returns the scroll pane hosting the panel.
	 *
	 * @return the scroll pane.
	 */
	public JScrollPane getScrollPane() {
		return scrollPane;
	}

	/**
	 * Sets the scroll pane hosting the panel.
	 *
	 * @param scrollPane the scroll pane to associate.
	 */
	public void setScrollPane(JScrollPane scrollPane) {
		this.scrollPane = scrollPane;
	}

	/**
	 * Returns the most recently moved item row.
	 *
	 * @return the dragged row.
	 */
	public ItemRow getDraggedHandle() {
		return draggedHandle;
	}

	/**
	 * Sets the most recently moved item row.
	 *
	 * @param draggedHandle the dragged row.
	 */
	public void setDraggedHandle(ItemRow draggedHandle) {
		this.draggedHandle = draggedHandle;
	}

	/**
	 * Returns the internal tab layout container.
	 *
	 * @return the tab layout.
	 */
	public TabLayout getTabBox() {
		return tabBox;
	}

	/**
	 * Sets the internal tab layout container.
	 *
	 * @param tabBox the tab layout.
	 */
	public void setTabBox(TabLayout tabBox) {
		this.tabBox = tabBox;
	}

	/**
	 * Returns all tabs managed by this panel.
	 *
	 * @return the list of tabs.
	 */
	public ArrayList<TabItem> getTabs() {
		return tabs;
	}

	/**
	 * Replaces the backing tab list.
	 *
	 * @param tabs the tabs to use.
	 */
	public void setTabs(ArrayList<TabItem> tabs) {
		this.tabs = tabs;
	}

	/**
	 * Returns the worker thread.
	 *
	 * @return the worker thread.
	 */
	public Thread getWorker() {
		return worker;
	}

	/**
	 * Sets the worker thread.
	 *
	 * @param worker the worker thread.
	 */
	public void setWorker(Thread worker) {
		this.worker = worker;
	}

	/**
	 * Returns the compact mode state.
	 *
	 * @return {@code true} if compact mode is enabled.
	 */
	public boolean isCompact() {
		return compact;
	}

	/**
	 * Enables or disables compact mode and updates handle sizes.
	 *
	 * @param compact whether compact mode is enabled.
	 */
	public void setCompact(boolean compact) {
		this.compact = compact;
		// The handle height is 22 pixels in compact mode and 27 otherwise. New handles pick it up
		// in createHandle.
		if (compact) {
			handleSize = 22;
		} else {
			handleSize = 27;
		}
		applyLayoutMetrics();

	}

	/**
	 * Returns the currently selected tab.
	 *
	 * @return the current tab.
	 */
	public TabItem getCurrentTab() {
		return currentTab;
	}

	/** The content of the selected tab, or null. */
	public TabContent getActiveEditor() {
		return currentTab == null ? null : currentTab.getContent();
	}

	/**
	 * Sets the currently selected tab.
	 *
	 * @param currentTab the tab to select.
	 */
	public void setCurrentTab(TabItem currentTab) {
		this.currentTab = currentTab;
	}

	/**
	 * Returns whether slim mode is enabled.
	 *
	 * @return {@code true} if slim mode is enabled.
	 */
	public boolean isSlim() {
		return slim;
	}

	/**
	 * Enables or disables slim mode and updates layout metrics.
	 *
	 * @param slim whether slim mode is enabled.
	 */
	public void setSlim(boolean slim) {
		this.slim = slim;
		applyLayoutMetrics();
	}

	/** Updates gaps and drop window sizes based on layout flags. */
	void applyLayoutMetrics() {
		// Compact mode shrinks the shared drop window to 21 pixels, or 20 pixels together with
		// slim. The default branch leaves its size as it is.
		if ((compact) && (slim)) {
			vgap = 1;
			hgap = 1;
			dropWindow.setSize(dropWindow.getWidth(), 20);
		} else if (compact) {
			dropWindow.setSize(dropWindow.getWidth(), 21);
			vgap = 1;
			hgap = 1;

		} else {
			vgap = 4;
			hgap = 2;
		}
		flow.setHgap(hgap);
		flow.setVgap(vgap);

	}

	/**
	 * Returns the selecting flag, set once a tab has been selected.
	 *
	 * @return the selecting flag.
	 */
	public boolean isSelecting() {
		return selecting;
	}

	/**
	 * Sets the selecting flag.
	 *
	 * @param selecting the selecting flag.
	 */
	public void setSelecting(boolean selecting) {
		this.selecting = selecting;
	}

	/**
	 * Returns the closable flag.
	 *
	 * @return the closable flag.
	 */
	public boolean isClosable() {
		return closable;
	}

	/**
	 * Sets the closable flag.
	 *
	 * @param closable the closable flag.
	 */
	public void setClosable(boolean closable) {
		this.closable = closable;
	}

	/**
	 * Returns the draggable flag.
	 *
	 * @return the draggable flag.
	 */
	public boolean isDraggable() {
		return draggable;
	}

	/**
	 * Sets the draggable flag.
	 *
	 * @param draggable the draggable flag.
	 */
	public void setDraggable(boolean draggable) {
		this.draggable = draggable;
	}

	/**
	 * Returns the animated flag passed to new item rows.
	 *
	 * @return the animated flag.
	 */
	public boolean isAnimated() {
		return animated;
	}

	/**
	 * Sets the animated flag passed to new item rows.
	 *
	 * @param animated the animated flag.
	 */
	public void setAnimated(boolean animated) {
		this.animated = animated;
	}

	/**
	 * Returns the dragging flag.
	 *
	 * @return the dragging flag.
	 */
	public boolean isDragging() {
		return dragging;
	}

	/**
	 * Sets the dragging flag.
	 *
	 * @param dragging the dragging flag.
	 */
	public void setDragging(boolean dragging) {
		this.dragging = dragging;
	}

	/**
	 * Returns the handle height in pixels.
	 *
	 * @return the handle size.
	 */
	public int getHandleSize() {
		return handleSize;
	}

	/**
	 * Sets the handle height in pixels.
	 *
	 * @param handleSize the handle size.
	 */
	public void setHandleSize(int handleSize) {
		this.handleSize = handleSize;
	}

	/**
	 * Returns the show-border flag.
	 *
	 * @return the show-border flag.
	 */
	public boolean isShowBorder() {
		return showBorder;
	}

	/**
	 * Sets the show-border flag.
	 *
	 * @param showBorder the show-border flag.
	 */
	public void setShowBorder(boolean showBorder) {
		this.showBorder = showBorder;
	}

	/**
	 * Returns the shared state of a tab drag.
	 *
	 * @return the drag state.
	 */
	public static CursorType getDragState() {
		return dragState;
	}

	/**
	 * Sets the shared state of a tab drag.
	 *
	 * @param dragState the drag state to use.
	 */
	public static void setDragState(CursorType dragState) {
		TabPanel.dragState = dragState;
	}

	/**
	 * Returns the stored previous index.
	 *
	 * @return the previous index.
	 */
	public int getPreviousIndex() {
		return previousIndex;
	}

	/**
	 * Sets the stored previous index.
	 *
	 * @param previousIndex the index value.
	 */
	public void setPreviousIndex(int previousIndex) {
		this.previousIndex = previousIndex;
	}

	/**
	 * Returns the preview window used during drag operations.
	 *
	 * @return the preview window.
	 */
	public static PreviewWindow getPreviewWindow() {
		return previewWindow;
	}

	/**
	 * Sets the preview window used during drag operations.
	 *
	 * @param previewWindow the preview window.
	 */
	public static void setPreviewWindow(PreviewWindow previewWindow) {
		TabPanel.previewWindow = previewWindow;
	}

	/**
	 * Returns the overlay window.
	 *
	 * @return the overlay window.
	 */
	public MainWindow getOverlay() {
		return overlay;
	}

	/**
	 * Sets the overlay window.
	 *
	 * @param overlay the overlay window.
	 */
	public void setOverlay(MainWindow overlay) {
		this.overlay = overlay;
	}

	/**
	 * Returns the busy flag.
	 *
	 * @return {@code true} if busy.
	 */
	public boolean isBusy() {
		return busy;
	}

	/**
	 * Sets the busy flag.
	 *
	 * @param busy the busy state.
	 */
	public void setBusy(boolean busy) {
		this.busy = busy;
	}

	/**
	 * Returns the tab renderer.
	 *
	 * @return the tab renderer.
	 */
	public TabRenderer getRenderer() {
		return renderer;
	}

	/**
	 * Sets the tab renderer.
	 *
	 * @param renderer the tab renderer.
	 */
	public void setRenderer(TabRenderer renderer) {
		this.renderer = renderer;
	}

	/**
	 * Returns whether the header is visible.
	 *
	 * @return {@code true} if the header is visible.
	 */
	public boolean isHeaderVisible() {
		return headerVisible;
	}

	/**
	 * Sets whether the header is visible.
	 *
	 * @param headerVisible the visibility flag.
	 */
	public void setHeaderVisible(boolean headerVisible) {
		this.headerVisible = headerVisible;
	}

	/**
	 * Returns the frozen flag.
	 *
	 * @return the frozen flag.
	 */
	public boolean isFrozen() {
		return frozen;
	}

	/**
	 * Sets the frozen flag.
	 *
	 * @param frozen the frozen flag.
	 */
	public void setFrozen(boolean frozen) {
		this.frozen = frozen;
	}

	/**
	 * Returns the flow layout used for the tabs.
	 *
	 * @return the flow layout.
	 */
	public FlowLayout getFlow() {
		return flow;
	}

	/**
	 * Sets the flow layout used for the tabs.
	 *
	 * @param flow the flow layout.
	 */
	public void setFlow(FlowLayout flow) {
		this.flow = flow;
	}

	/**
	 * Returns whether the bottom border line is drawn.
	 *
	 * @return {@code true} if the bottom line is drawn.
	 */
	public boolean isBottomLine() {
		return bottomLine;
	}

	/**
	 * Sets whether the bottom border line is drawn.
	 *
	 * @param bottomLine whether to draw the bottom line.
	 */
	public void setBottomLine(boolean bottomLine) {
		this.bottomLine = bottomLine;
	}

	public static void setFlags(ChainedCheckedException[] flags) {
		TabPanel.flags = flags;
	}

	public static ChainedCheckedException[] getGuard() {
		return flags;
	}

}
