package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.io.File;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import net.miginfocom.swing.MigLayout;

public class SearchPanel extends JPanel implements EventObserver {
	private static final long serialVersionUID = -3416435106130489050L;
	JPanel wrapper;
	TreeView folderView;
	TreeView searchView;
	int stateNone = -1;
	int stateOne = 1;
	int stateTwo = 2;
	int stateThree = 3;
	SearchPanel self;
	AppSettings settings;
	TreeController treeController;
	JPanel host;	
	ActionLink clearButton;
	SearchField searchField;
	ToolBar toolBar;
	JComboBox filterCombo;
	ActionButton modeButton;
	ActionButton secondaryButton;
	int currentMode;
	int selectedMode;
	
	public SearchPanel() {
		DebugLog.log(decode(24068, -28791)); 
		settings = AppContext.getInstance().getSettings();
		DebugLog.log(decode(24087, -31113)); 
		self = this;
		treeController = new TreeController(this);
		host = this;
		host.setLayout(new MigLayout(decode(24086, 12211), 
				decode(24124, -13088), 
				decode(24094, -19122)));
		
		DebugLog.log(decode(24091, 8365)); 
		folderView = new TreeView(this, false);

		DebugLog.log(decode(24073, -12083)); 
		
		searchView = new TreeView(this, true);
		
		DebugLog.log(decode(24122, 998)); 
		ToggleButton toggle = createToggleButton(decode(24083, 4977));
		toggle.addActionListener(new ViewToggleListener(this, toggle));
		toggle.setSelected(true);
		
		DebugLog.log(decode(24069, -19058)); 
		JPanel panel = new JPanel(new MigLayout(decode(24090, -4951), decode(24117, 5906), ""));
		panel.setOpaque(true);
		panel.setBackground(new Color(245,245,245));

		host.add(panel, decode(24082, -19226));
		
		//add search field
		toolBar = createToolBar();
		toolBar.setOpaque(false);
		panel.add(toolBar);
		toolBar.setMargin(0);
		
		searchField = new SearchField();
		searchField.setRound(8);
		searchField.setMargin(0, 5, 0,5);
		
		searchField.setInputPrompt(Utils.translate(decode(24064, -4328)));
		
		AntialiasedLabel leadingLabel = Utils.createLabel("");
		leadingLabel.setOpaque(false);
		leadingLabel.setForeground(new Color(140,140,140));
		leadingLabel.setFont(FontSet.labelFont);
		leadingLabel.setMargin(0,0,0,3);
		searchField.setLeadingComponent(leadingLabel);
		

		clearButton = Utils.createLink("");
		clearButton.setOpaque(false);
		clearButton.setForeground(new Color(140,140,140));
		clearButton.setFont(FontSet.labelFont);
		clearButton.setMargin(0,0,0,3);
		clearButton.addActionListener(new ClearTextListener(this));
		
		SearchUtils.install(searchField);
		panel.add(searchField, decode(24079, 29622));

		searchField.getDocument().addDocumentListener(new DocumentChangeListener(this));
		
		DebugLog.log(decode(24081, -140)); 
		filterCombo = new JComboBox();
		filterCombo.addItem(decode(24080, 29130));
		filterCombo.addItem(decode(24071, 23974));
		filterCombo.addItem(decode(24066, -9690));
		filterCombo.addItem(decode(24089, -24024));
		filterCombo.addItem(decode(24085, -25693));
		filterCombo.addItem(decode(24125, -6860));
		panel.add(filterCombo);
		
		int filterMode = AppContext.getInstance().getOptions().getFilterMode();
		if (filterMode == Modes.firstFilter) {
			filterCombo.setSelectedItem(decode(24080, 29130));
		} else if (filterMode == Modes.secondFilter) {
			filterCombo.setSelectedItem(decode(24074, 20440));
		} else if (filterMode == Modes.thirdFilter) {
			filterCombo.setSelectedItem(decode(24072, 7969));
		} else if (filterMode == Modes.fourthFilter) {
			filterCombo.setSelectedItem(decode(24088, 17624));
		} else if (filterMode == Modes.fifthFilter) {
			filterCombo.setSelectedItem(decode(24127, 2173));
		} else if (filterMode == Modes.sixthFilter) {
			filterCombo.setSelectedItem(decode(24084, -14476));
		}
		filterCombo.addActionListener(new FilterComboListener(this));
		
		DebugLog.log(decode(24078, 18664)); 
	    this.setBackground(new Color(240,240,240));
	    
	    this.setBorder(BorderFactory.createLineBorder(new Color(200,200,200), 1));
	    
	    AppContext.getInstance().addObserver(this);
	    registerListener();
	    
	    showFolderView();
		
		JPanel optionsPanel = new JPanel(new MigLayout(decode(24090, -4951), decode(24077, -3975), ""));
		host.add(optionsPanel, decode(24067, 21226));
		optionsPanel.setOpaque(false);
		final Border optionsBorder = BorderFactory.createMatteBorder(1, 0, 0, 0, new Color(220,220,220));
	    optionsPanel.setBorder(optionsBorder);
		
		modeButton = createButton(MainWindow.modeText);
		modeButton.setFont(FontSet.buttonFont);
		modeButton.setHorizontalAlignment(SwingConstants.LEFT);
		optionsPanel.add(modeButton);
		modeButton.setUndecorated(true);

		modeButton.setForeground(new Color(90,100,120));
		modeButton.setSelectedForeground(new Color(100,100,120));
		
		modeButton.addActionListener(new ShowOptionsListener(this));

		
		DebugLog.log(decode(24092, -30728)); 
		JCheckBox coveringFolderCheckBox = new JCheckBox(Utils.translate(decode(24120, 13642)),
				AppContext.getInstance().getOptions().isCoveringFolder());
		coveringFolderCheckBox.setOpaque(false);
		coveringFolderCheckBox.setBackground(Color.white);
		optionsPanel.add(coveringFolderCheckBox, "");
		
		coveringFolderCheckBox.addActionListener(new CheckboxToggleListener(this, coveringFolderCheckBox));
		
		// created and styled, but not added to any panel
		secondaryButton = createButton(decode(24095, 24503));
		secondaryButton.setFont(FontSet.buttonFont);
		secondaryButton.setUndecorated(true);
		
		secondaryButton.setOpaque(true);
		secondaryButton.setMargin(2, 8, 2, 8);
		secondaryButton.setBackground(new Color(255,200,180));
		secondaryButton.addActionListener(new SecondaryButtonListener(this));

		DebugLog.log(decode(24093, 18555)); 
		this.updateModeButton(false);
	}
	
	public void updateModeButton(boolean alt) {
		secondaryButton.setBackground(new Color(230,245,255));
		if (!alt) {
			modeButton.setMargin(2, 8, 2, 8);
			modeButton.setOpaque(true);
			modeButton.setText(MainWindow.modeText);
			modeButton.setBackground(new Color(250,240,220));
			modeButton.setForeground(new Color(60,60,60));
			modeButton.setSelectedForeground(new Color(60,60,60));
		} else {
			modeButton.setMargin(2, 8, 2, 8);
			modeButton.setOpaque(true);
			modeButton.setText(MainWindow.altModeText);
			modeButton.setForeground(new Color(90,100,120));
			modeButton.setBackground(new Color(250,240,220));
		}
		
		if (AppContext.getInstance().getStatus().isActive()) {
			modeButton.setText(MainWindow.activeModeText);
		}
	}

	
	public static ActionButton createButton(String text) {
		ActionButton button = new ActionButton(text);
		button.setFont(FontSet.buttonFont);
		button.setForeground(new Color(80,80,80));
		button.setSelectedForeground(new Color(30,30,30));
		button.setRound(2);
		button.setBorder(Utils.createBorder(3, 5));
		button.setShadeColor(new Color(250,250,250));
		button.addActionListener(new EmptyActionListener());
		return button;
	}

	boolean searchActive = false;
	
	void registerListener() {
		AppContext.getInstance().addObserver(new ContextChangeListener(this));
	}
	void applySearch() {
		String input = searchField.getText().trim();
		
		if (input.length() == 0) {
			searchField.setTrailingComponent(null);
			this.showFolderView();				
		} else {
			searchField.setTrailingComponent(clearButton);
			if (!searchActive) {
				this.showSearchView();				
			}
		}
		SearchTree tree = this.searchView.getSearchTree();
		tree.filter(input);
		tree.expandAll();
		this.revalidate();
		this.repaint();				
		this.folderView.model.getView().refresh();
	}
	
	/** The refresh button: reads the folder tree again from disk. */
	void refresh() {
		folderView.tree.refresh();
	}

	/** Reads both trees again, the search tree with its filter. */
	void reload() {
		refresh();
		searchView.tree.refresh();
	}

	/** Ends the search: clearing the field brings the folder tree back. */
	void hideResults() {
		searchField.setText("");
	}

	void showSearchView() {
		this.searchActive = true;		
		this.host.remove(this.folderView);
		this.host.add(this.searchView, decode(24123, 17442), 1);
		this.toolBar.setEnabled(false);
		Component[] components = this.toolBar.getComponents();
		for (Component c:components) {
			c.setEnabled(false);
		}
	}
	void showFolderView() {
		this.searchActive = false;
		this.host.remove(this.searchView);
		this.host.add(this.folderView, decode(24116, 4202), 1);
		this.toolBar.setEnabled(true);
		Component[] components = this.toolBar.getComponents();
		for (Component c:components) {
			c.setEnabled(true);
		}
	}
	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D)g;
		g2.setColor(Color.white);
		g2.fillRect(0, 0, this.getWidth(), this.getHeight());
	}
	
	@Override
	public void onEvent(BaseRecord event) {
		if (event.getClass().equals(NamedRecord.class)) {
			NamedRecord record = (NamedRecord)event;
			this.folderView.update(record);
			this.searchView.update(record);
			this.folderView.repaint();
			if (record.getCount() == NamedRecord.ARCHIVED) {
				return;
			} else if (record.getCount() == NamedRecord.FOLDER_RESTORED) {
				return;
			}
			SearchTree tree = this.folderView.getSearchTree();
			tree.select(record.getName());
		}
	}

	ToggleButton createToggleButton(String text) {
		ToggleButton b = new ToggleButton(text).setRound(0);
		int hGap = 15;
		b.setMargin(new Insets(0, hGap, 0, hGap));
		return b;
	}
	
	
	
	ToolBar createToolBar() {
		ToolBar toolBar = new ToolBar(ToolBar.HORIZONTAL);
		toolBar.setUndecorated(true);
		toolBar.setBorder(null);
		toolBar.setMargin(0, 0, 0, 0);
		toolBar.setBorderPainted(false);
		toolBar.setFloatable(false);
		
		toolBar.setToolbarStyle(BarStyle.attached);
		toolBar.setTopBgColor(new Color(240,240,240));
		toolBar.setBorderColor(new Color(0xFF, 0xFF, 0xFF, 0xFF));
		
		toolBar.setFloatable(false);


		toolBar.setBorder(null);
		
		JPopupMenu iconButtonPopup = new JPopupMenu();
		JMenuItem hideButton = new JMenuItem(decode(24075, -26298));
		iconButtonPopup.add(hideButton);
		hideButton.addActionListener(new HideActionListener(this));
		
		JMenuItem reloadButton = new JMenuItem(decode(24118, 16400));
		if (Flags.isEnabled()) {
			iconButtonPopup.add(reloadButton);
		}
		reloadButton.addActionListener(new ReloadActionListener(this));

		ActionButton toolButton = ActionButton.createIconWebButton(settings.getIcon(decode(24065, 9059)),
				IconSize.smallRound, true);
		toolBar.add(toolButton);
		toolButton.setFocusable(false);
		
		toolButton.addActionListener(new PopupShowListener(this, iconButtonPopup, toolButton));
		
		ActionButton refreshButton = ActionButton.createIconWebButton(settings.getIcon(decode(24121, 24766)),
				IconSize.smallRound, true);
		toolBar.add(refreshButton);
		refreshButton.setMargin(0,0,0,0);
		refreshButton.setFocusable(false);
		
		toolBar.addSeparator();

		new ComponentGroup(0, false, new Component[] { new ComponentWrapper(toolBar), new ComponentWrapper(toolBar) }); 
		
		refreshButton.addActionListener(new RefreshActionListener(this));
		
		ActionButton addButton = ActionButton.createIconWebButton(settings.getIcon(decode(24070, -5426)),
				IconSize.smallRound, true);
		toolBar.add(addButton);
		addButton.setFocusable(false);
		addButton.addActionListener(new AddButtonListener(this));
		
		ActionButton openButton = ActionButton.createIconWebButton(settings.getIcon(decode(24126, -5922)),
				IconSize.smallRound, true);
		toolBar.add(openButton);
		openButton.setFocusable(false);
		openButton.addActionListener(new OpenButtonListener(this));
		
		JCheckBox toolBarCheckBox = new JCheckBox(decode(24076, -17285), false);
		toolBar.add(toolBarCheckBox);
		toolBarCheckBox.setFocusable(false);
		toolBarCheckBox.addActionListener(new CheckboxToggleListener(this, toolBarCheckBox));
		
		return toolBar;		
	}
	
	public void createFolder() {
		if (this.folderView.tree.getSelectionCount() == 0) {
			this.folderView.tree.selectFirstRow();
		}
		TreePath parentPath = this.folderView.tree.getSelectionPath();
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)parentPath.getLastPathComponent();
		Object userObject = node.getUserObject();
		String parentFolderPath;
		if (userObject.getClass().equals(TreeFolderEntry.class)) {
			TreeFolderEntry fileEntry = (TreeFolderEntry)userObject;
			File file = fileEntry.getFile();
			parentFolderPath = file.getAbsolutePath();
		} else if (userObject.getClass().equals(TreeFileEntry.class)) {
			TreeFileEntry folderEntry = (TreeFileEntry)userObject;
			File folder = folderEntry.getFile().getParentFile();
			parentFolderPath = folder.getAbsolutePath();
		} else {
			parentFolderPath = new File(RenderConfig.defaultPath).getAbsolutePath();
		}
		String name = uniqueFolderName(parentFolderPath);
		Folder folder = AppContext.getInstance().getFolderManager().createFolder(parentFolderPath, name);
		String newFolderPath = parentFolderPath + File.separator + folder.getName();
		int position = 0;
		Object entry = node.getUserObject();

		if (entry.getClass().equals(TreeFileEntry.class)) {
			DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode)node.getParent();
			position = parentNode.getIndex(node);
		} else if (entry.getClass().equals(TreeFolderEntry.class)) {
			position = 0;
		}
		this.folderView.tree.addFolderNode(newFolderPath, position);
		this.treeController.setEditing(true);
	}
	
	public void openFolderSession() {
		String parentFolderPath = RenderConfig.defaultPath;
		if (this.folderView.tree.getSelectionCount() == 0) {
			this.folderView.tree.selectFirstRow();
		}
		TreePath parentPath = this.folderView.tree.getSelectionPath();
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)parentPath.getLastPathComponent();
		Object userObject = node.getUserObject();
		if (userObject.getClass().equals(TreeFolderEntry.class)) {
			TreeFolderEntry fileEntry = (TreeFolderEntry)userObject;
			File file = fileEntry.getFile();
			parentFolderPath = file.getAbsolutePath();
		} else if (userObject.getClass().equals(TreeFileEntry.class)) {
			TreeFileEntry folderEntry = (TreeFileEntry)userObject;
			File folder = folderEntry.getFile().getParentFile();
			parentFolderPath = folder.getAbsolutePath();
		}
		this.treeController.setBusy(true);
		this.treeController.stopEditing();
		new FolderSession(parentFolderPath, this.treeController, MainWindow.getInstance(), 
				null, node);
	}
	
	public void openDocumentFrame() {
		String parentFolderPath = RenderConfig.defaultPath;
		if (this.folderView.tree.getSelectionCount() == 0) {
			this.folderView.tree.selectFirstRow();
		}
		TreePath parentPath = this.folderView.tree.getSelectionPath();
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)parentPath.getLastPathComponent();
		Object userObject = node.getUserObject();
		if (userObject.getClass().equals(TreeFolderEntry.class)) {
			TreeFolderEntry fileEntry = (TreeFolderEntry)userObject;
			File file = fileEntry.getFile();
			parentFolderPath = file.getAbsolutePath();
		} else if (userObject.getClass().equals(TreeFileEntry.class)) {
			TreeFileEntry folderEntry = (TreeFileEntry)userObject;
			File folder = folderEntry.getFile().getParentFile();
			parentFolderPath = folder.getAbsolutePath();
		}
		this.treeController.setBusy(true);
		this.treeController.stopEditing();
		new DocumentFrame(parentFolderPath, this.treeController, 
				MainWindow.getInstance(), null, node);
	}
	
	// base name, or base name plus a number below 100 that no subfolder uses yet
	String uniqueFolderName(String parentFolderPath) {
		String baseName = decode(24119, 20221);
		String entryName = baseName;
		HashSet<String> nameSet = new HashSet<String>();
		File file = new File(parentFolderPath);
		File[] fileArray = file.listFiles();
		if (fileArray == null) {
			return entryName;
		}
		for (File f : fileArray) {
			if (f.isDirectory()) {
				nameSet.add(f.getName());
			}
		}
		if (!nameSet.contains(entryName)) {
			return entryName;
		}
		for (int i = 1; i < 100; i++) {
			entryName = baseName + i;
			if (!nameSet.contains(entryName)) {
				return entryName;
			}
		}
		
		return entryName;
	}
	public TreeView getFolderView() {
		return folderView;
	}
	public void setFolderView(TreeView folderView) {
		this.folderView = folderView;
	}
	public TreeController getTreeController() {
		return treeController;
	}
	public void setTreeController(TreeController treeController) {
		this.treeController = treeController;
	}
	public TreeView getSearchView() {
		return searchView;
	}
	public void setSearchView(TreeView searchView) {
		this.searchView = searchView;
	}
	public SearchField getSearchField() {
		return searchField;
	}
	public void setSearchField(SearchField searchField) {
		this.searchField = searchField;
	}


	private static final String[] strings;

	private static final String[] cache;

	static {
		final String[] decoded = new String[44];
		int count = 0;
		String packed = "";
		int packedLength = packed.length();
		char partLength = '\u0007';
		int offset = -1;
		int key = 24;
		boolean secondPart = false;
		java.util.Arrays.fill(decoded, ""); // the table is empty: every string is ""
		while (packedLength > 0) {
			String part = packed.substring(++offset, offset + partLength);
			char[] chars = part.toCharArray();
			int j = 0;
			do {
				int mask;
				switch (j % 7) {
					case 0: mask = 32; break;
					case 1: mask = 27; break;
					case 2: mask = 96; break;
					case 3: mask = 41; break;
					case 4: mask = 103; break;
					case 5: mask = 89; break;
					default: mask = 62; break;
				}
				chars[j] = (char) (chars[j] ^ (key ^ mask));
				j++;
			} while (j < chars.length);
			decoded[count++] = new String(chars).intern();
			if ((offset += partLength) < packedLength) {
				partLength = packed.charAt(offset);
				continue;
			}
			if (secondPart) {
				break;
			}
			// switch to the second packed block
			secondPart = true;
			packed = "";
			packedLength = packed.length();
			partLength = '\u0005';
			offset = -1;
			key = 80;
		}
		strings = decoded;
		cache = new String[44];
		RuntimeFlags.holder = new Holder();
	}

	private static String decode(final int id, final int seed) {
		final int index = (id ^ 0x5e1d) & 0xFFFF;
		if (cache[index] == null && !strings[index].isEmpty()) {
			final char[] chars = strings[index].toCharArray();
			int k;
			switch (chars[0] & 255) {
				case 0: k = 228; break;
				case 1: k = 15; break;
				case 2: k = 138; break;
				case 3: k = 246; break;
				case 4: k = 27; break;
				case 5: k = 55; break;
				case 6: k = 99; break;
				case 7: k = 166; break;
				case 8: k = 16; break;
				case 9: k = 198; break;
				case 10: k = 254; break;
				case 11: k = 186; break;
				case 12: k = 249; break;
				case 13: k = 240; break;
				case 14: k = 187; break;
				case 15: k = 172; break;
				case 16: k = 224; break;
				case 17: k = 236; break;
				case 18: k = 160; break;
				case 19: k = 184; break;
				case 20: k = 95; break;
				case 21: k = 204; break;
				case 22: k = 47; break;
				case 23: k = 210; break;
				case 24: k = 140; break;
				case 25: k = 193; break;
				case 26: k = 233; break;
				case 27: k = 218; break;
				case 28: k = 212; break;
				case 29: k = 105; break;
				case 30: k = 226; break;
				case 31: k = 161; break;
				case 32: k = 196; break;
				case 33: k = 35; break;
				case 34: k = 41; break;
				case 35: k = 76; break;
				case 36: k = 102; break;
				case 37: k = 152; break;
				case 38: k = 155; break;
				case 39: k = 89; break;
				case 40: k = 189; break;
				case 41: k = 113; break;
				case 42: k = 31; break;
				case 43: k = 238; break;
				case 44: k = 6; break;
				case 45: k = 36; break;
				case 46: k = 8; break;
				case 47: k = 119; break;
				case 48: k = 84; break;
				case 49: k = 66; break;
				case 50: k = 175; break;
				case 51: k = 114; break;
				case 52: k = 202; break;
				case 53: k = 103; break;
				case 54: k = 174; break;
				case 55: k = 142; break;
				case 56: k = 163; break;
				case 57: k = 234; break;
				case 58: k = 4; break;
				case 59: k = 87; break;
				case 60: k = 13; break;
				case 61: k = 162; break;
				case 62: k = 52; break;
				case 63: k = 75; break;
				case 64: k = 144; break;
				case 65: k = 67; break;
				case 66: k = 22; break;
				case 67: k = 136; break;
				case 68: k = 2; break;
				case 69: k = 143; break;
				case 70: k = 70; break;
				case 71: k = 28; break;
				case 72: k = 149; break;
				case 73: k = 188; break;
				case 74: k = 221; break;
				case 75: k = 20; break;
				case 76: k = 215; break;
				case 77: k = 190; break;
				case 78: k = 60; break;
				case 79: k = 208; break;
				case 80: k = 104; break;
				case 81: k = 45; break;
				case 82: k = 62; break;
				case 83: k = 93; break;
				case 84: k = 170; break;
				case 85: k = 251; break;
				case 86: k = 65; break;
				case 87: k = 133; break;
				case 88: k = 72; break;
				case 89: k = 207; break;
				case 90: k = 129; break;
				case 91: k = 171; break;
				case 92: k = 94; break;
				case 93: k = 156; break;
				case 94: k = 165; break;
				case 95: k = 80; break;
				case 96: k = 247; break;
				case 97: k = 167; break;
				case 98: k = 117; break;
				case 99: k = 125; break;
				case 100: k = 88; break;
				case 101: k = 51; break;
				case 102: k = 242; break;
				case 103: k = 154; break;
				case 104: k = 147; break;
				case 105: k = 77; break;
				case 106: k = 24; break;
				case 107: k = 92; break;
				case 108: k = 107; break;
				case 109: k = 57; break;
				case 110: k = 197; break;
				case 111: k = 205; break;
				case 112: k = 18; break;
				case 113: k = 90; break;
				case 114: k = 79; break;
				case 115: k = 17; break;
				case 116: k = 222; break;
				case 117: k = 137; break;
				case 118: k = 63; break;
				case 119: k = 98; break;
				case 120: k = 192; break;
				case 121: k = 199; break;
				case 122: k = 227; break;
				case 123: k = 248; break;
				case 124: k = 185; break;
				case 125: k = 239; break;
				case 126: k = 29; break;
				case 127: k = 148; break;
				case 128: k = 132; break;
				case 129: k = 56; break;
				case 130: k = 203; break;
				case 131: k = 194; break;
				case 132: k = 209; break;
				case 133: k = 81; break;
				case 134: k = 216; break;
				case 135: k = 73; break;
				case 136: k = 219; break;
				case 137: k = 168; break;
				case 138: k = 214; break;
				case 139: k = 183; break;
				case 140: k = 169; break;
				case 141: k = 146; break;
				case 142: k = 26; break;
				case 143: k = 244; break;
				case 144: k = 40; break;
				case 145: k = 49; break;
				case 146: k = 220; break;
				case 147: k = 38; break;
				case 148: k = 100; break;
				case 149: k = 232; break;
				case 150: k = 21; break;
				case 151: k = 53; break;
				case 152: k = 108; break;
				case 153: k = 255; break;
				case 154: k = 33; break;
				case 155: k = 126; break;
				case 156: k = 58; break;
				case 157: k = 131; break;
				case 158: k = 48; break;
				case 159: k = 153; break;
				case 160: k = 229; break;
				case 161: k = 135; break;
				case 162: k = 0; break;
				case 163: k = 82; break;
				case 164: k = 217; break;
				case 165: k = 42; break;
				case 166: k = 34; break;
				case 167: k = 116; break;
				case 168: k = 191; break;
				case 169: k = 7; break;
				case 170: k = 61; break;
				case 171: k = 176; break;
				case 172: k = 130; break;
				case 173: k = 68; break;
				case 174: k = 11; break;
				case 175: k = 237; break;
				case 176: k = 250; break;
				case 177: k = 12; break;
				case 178: k = 46; break;
				case 179: k = 101; break;
				case 180: k = 243; break;
				case 181: k = 235; break;
				case 182: k = 19; break;
				case 183: k = 14; break;
				case 184: k = 230; break;
				case 185: k = 179; break;
				case 186: k = 127; break;
				case 187: k = 111; break;
				case 188: k = 241; break;
				case 189: k = 223; break;
				case 190: k = 23; break;
				case 191: k = 177; break;
				case 192: k = 180; break;
				case 193: k = 54; break;
				case 194: k = 195; break;
				case 195: k = 110; break;
				case 196: k = 115; break;
				case 197: k = 120; break;
				case 198: k = 123; break;
				case 199: k = 3; break;
				case 200: k = 225; break;
				case 201: k = 10; break;
				case 202: k = 43; break;
				case 203: k = 50; break;
				case 204: k = 159; break;
				case 205: k = 109; break;
				case 206: k = 69; break;
				case 207: k = 9; break;
				case 208: k = 139; break;
				case 209: k = 128; break;
				case 210: k = 182; break;
				case 211: k = 206; break;
				case 212: k = 112; break;
				case 213: k = 106; break;
				case 214: k = 231; break;
				case 215: k = 157; break;
				case 216: k = 39; break;
				case 217: k = 253; break;
				case 218: k = 151; break;
				case 219: k = 164; break;
				case 220: k = 74; break;
				case 221: k = 121; break;
				case 222: k = 173; break;
				case 223: k = 145; break;
				case 224: k = 134; break;
				case 225: k = 78; break;
				case 226: k = 213; break;
				case 227: k = 181; break;
				case 228: k = 141; break;
				case 229: k = 91; break;
				case 230: k = 252; break;
				case 231: k = 97; break;
				case 232: k = 83; break;
				case 233: k = 32; break;
				case 234: k = 124; break;
				case 235: k = 71; break;
				case 236: k = 37; break;
				case 237: k = 122; break;
				case 238: k = 86; break;
				case 239: k = 1; break;
				case 240: k = 64; break;
				case 241: k = 158; break;
				case 242: k = 201; break;
				case 243: k = 118; break;
				case 244: k = 178; break;
				case 245: k = 150; break;
				case 246: k = 245; break;
				case 247: k = 59; break;
				case 248: k = 211; break;
				case 249: k = 44; break;
				case 250: k = 5; break;
				case 251: k = 30; break;
				case 252: k = 200; break;
				case 253: k = 96; break;
				case 254: k = 25; break;
				default: k = 85; break;
			}
			int evenKey = (seed & 255) - k;
			if (evenKey < 0) {
				evenKey += 256;
			}
			int oddKey = ((seed & 65535) >>> 8) - k;
			if (oddKey < 0) {
				oddKey += 256;
			}
			for (int j = 0; j < chars.length; ++j) {
				if (j % 2 == 0) {
					chars[j] = (char) (chars[j] ^ evenKey);
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[j]) & 255;
				} else {
					chars[j] = (char) (chars[j] ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[j]) & 255;
				}
			}
			cache[index] = new String(chars).intern();
		}
		return strings[index].isEmpty() ? "" : cache[index];
	}
}
