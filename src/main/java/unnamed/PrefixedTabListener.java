/*
 * Action handler that brings forward or opens a tab for the document selected in the owner panel,
 * in the last window of the UI's window list, resetting the session instead when the session is
 * inactive. It returns without change when nothing is selected, no window exists, or no document
 * has the selected name. When a tab's label matches that name, it only selects that tab. Otherwise
 * it opens a tab through openTab for the window's current tab object, or for one taken from the
 * current editor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.integrity.ChainedCheckedException;

class PrefixedTabListener implements ActionListener {
	final OwnerPanel owner;

	PrefixedTabListener(OwnerPanel surfacePanel) {
		this.owner = surfacePanel;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		ChainedCheckedException[] aux = PingStats.getSharedState();
		if (!AppContext.getInstance().getSession()
				.isActive()) {
			AppContext.getInstance().resetSession();
			return;
		}
		if (owner.selection == null) {
			return;
		}
		MainWindow window = AppContext.getInstance().getUi().getWindows().getLast();
		TabObject tabObject = window == null ? null : window
				.getCurrentTabObject();
		if (window == null || this.owner.selectedName == null) {
			return;
		}
		DocumentItem document = AppContext
				.getInstance().getDocuments()
				.findDocument(
						this.owner.selectedName);
		if (document == null) {
			return;
		}
		TabPanel tabList = window.getTabList();
		TabItem tab = tabList.findTabByLabel(this.owner.selectedName);
		if (tab != null) {
			tabList.selectTab(tab);
			if (aux == null) {
				return;
			}
		}
		// Only TableView and ColumnInfo editors, matched by exact class, supply a tab object here.
		if (tabObject == null && tabList.getCurrentTab() != null) {
			TabContent editor = tabList.getCurrentTab().getEditor();
			if (editor != null) {
				if (editor.getClass().equals(TableView.class)) {
					tabObject = ((TableView) editor).getButton();
				}
				if (editor.getClass().equals(ColumnInfo.class)) {
					tabObject = ((ColumnInfo) editor).getButton();
				}
			}
		}
		// The title is prefix followed by the document name; unlike PrefixedNewTabListener, this
		// path marks no model changed.
		tab = window.openTab(tabObject).getTabItem();
		tab.setTitle(prefix + document.getName());
		tab.activate();
	}
	private static final String prefix;

	// decoded in place once at class load
	static {
		char[] chars = "".toCharArray();
		int length = chars.length;
		int index = 0;
		while (index < length) {
			int key;
			switch (index % 7) {
			case 0:
				key = 26;
				break;
			case 1:
				key = 14;
				break;
			case 2:
				key = 2;
				break;
			case 3:
				key = 10;
				break;
			case 4:
				key = 66;
				break;
			case 5:
				key = 69;
				break;
			default:
				key = 124;
				break;
			}
			chars[index] = (char) (chars[index] ^ (6 ^ key));
			index++;
		}
		prefix = new String(chars).intern();
	}
}
