package unnamed;

import java.awt.Window;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

public class OptionsDialog extends JDialog {

	private static final long serialVersionUID = -7281268947933371459L;
	ArrayList<Object> entries;
	JRadioButton optionFirst;
	JRadioButton optionSecond;
	JRadioButton optionThird;
	PermissionFlags state;
	TriStateCheckBox boxFirst;
	TriStateCheckBox boxSecond;
	TriStateCheckBox boxThird;
	TriStateCheckBox boxFourth;
	TriStateCheckBox boxFifth;
	TriStateCheckBox boxSixth;
	TriStateCheckBox boxSeventh;
	TriStateCheckBox boxEighth;
	TriStateCheckBox boxNinth;
	FileBrowserPanel owner;
	JCheckBox enableCheck;
	boolean hasFileEntry;

	public static void main(String[] args) {
		ArrayList<Object> dummy = new ArrayList<Object>();
		TreeFileEntry ent = new TreeFileEntry();
		ent.setMode(777);
		dummy.add(ent);
		new OptionsDialog(null, dummy, null);
	}

	OptionsDialog(FileBrowserPanel owner, ArrayList<Object> params, Window parent) {
		super(parent);
		hasFileEntry = false;
		this.owner = owner;
		this.setModal(true);
		entries = params;
		String firstItem = null;
		state = new PermissionFlags();

		JPanel contentPane = (JPanel) this.getContentPane();
		contentPane.setLayout(new MigLayout(
				decodeString(7146, 4732),
				"",
				decodeString(7148, 12918)));

		ArrayList<PermissionFlags> setList = new ArrayList<PermissionFlags>();
		Iterator<?> it = entries.iterator();
		while (it.hasNext()) {
			Object current = it.next();
			int setVal = 0;
			if (current.getClass().equals(TreeFolderEntry.class)) {
				TreeFolderEntry ent = (TreeFolderEntry) current;
				setVal = ent.getMode();
				hasFileEntry = true;
				if (firstItem == null)
					firstItem = ent.getDisplayName();
			} else if (current.getClass().equals(TreeFileEntry.class)) {
				TreeFileEntry ent = (TreeFileEntry) current;
				setVal = ent.getMode();
				if (firstItem == null)
					firstItem = ent.getDisplayName();
			}
			PermissionFlags flags = new PermissionFlags(setVal);
			setList.add(flags);
		}
		
		this.setTitle(decodeString(7159, 16580));
		PermissionFlags temp = setList.get(0);
		
		// a flag that differs between the selected entries is shown as mixed
		boolean initState = temp.isOwnerRead();
		state.setOwnerRead(initState);
		for (PermissionFlags cur : setList) {
			if (initState != cur.isOwnerRead()) {
				state.setOwnerReadMixed(true);
				break;
			}
		} 
		
		initState = temp.isOwnerWrite();
		state.setOwnerWrite(initState);
		for (PermissionFlags cur : setList) {
			if (initState != cur.isOwnerWrite()) {
				state.setOwnerWriteMixed(true);
				break;
			}
		} 
		
		initState = temp.isOwnerExecute();
		state.setOwnerExecute(initState);
		for (PermissionFlags cur : setList) {
			if (initState != cur.isOwnerExecute()) {
				state.setOwnerExecuteMixed(true);
				break;
			}
		} 
		
		initState = temp.isGroupRead();
		state.setGroupRead(initState);
		for (PermissionFlags cur : setList) {
			if (initState != cur.isGroupRead()) {
				state.setGroupReadMixed(true);
				break;
			}
		} 
		
		initState = temp.isGroupWrite();
		state.setGroupWrite(initState);
		for (PermissionFlags cur : setList) {
			if (initState != cur.isGroupWrite()) {
				state.setGroupWriteMixed(true);
				break;
			}
		} 
		
		initState = temp.isGroupExecute();
		state.setGroupExecute(initState);
		for (PermissionFlags cur : setList) {
			if (initState != cur.isGroupExecute()) {
				state.setGroupExecuteMixed(true);
				break;
			}
		} 
		
		initState = temp.isOthersRead();
		state.setOthersRead(initState);
		for (PermissionFlags cur : setList) {
			if (initState != cur.isOthersRead()) {
				state.setOthersReadMixed(true);
				break;
			}
		} 
		
		initState = temp.isOthersWrite();
		state.setOthersWrite(initState);
		for (PermissionFlags cur : setList) {
			if (initState != cur.isOthersWrite()) {
				state.setOthersWriteMixed(true);
				break;
			}
		} 
		
		initState = temp.isOthersExecute();

		state.setOthersExecute(initState);
		for (PermissionFlags cur : setList) {
			if (initState != cur.isOthersExecute()) {
				state.setOthersExecuteMixed(true);
				break;
			}
		} 

		JLabel labPath = new JLabel();

		labPath.setFont(FontSet.labelFont);
		contentPane.add(labPath, decodeString(7141, -26217));
		labPath.setText(firstItem);

		JPanel booleanPanel = new JPanel();
		booleanPanel.setBorder(BorderFactory.createTitledBorder(
                decodeString(7158, -10269)));
		booleanPanel.setLayout(new MigLayout(decodeString(7145, 11336)));

		boxFirst = createTriStateBox(decodeString(7164, 1893));
		boxFirst.setState(CheckState.mixed);
		boxFirst.addActionListener(new ParentActionListener(this));
		booleanPanel.add(boxFirst);
		

		boxSecond = createTriStateBox(decodeString(7167, -14965));
		boxFirst.setState(CheckState.mixed);
		booleanPanel.add(boxSecond);

		boxThird = createTriStateBox(decodeString(7153, 9225));
		boxFirst.setState(CheckState.mixed);
		booleanPanel.add(boxThird);
		contentPane.add(booleanPanel, decodeString(7152, -14995));
		
		JPanel booleanPanel2 = new JPanel();
		booleanPanel2.setBorder(BorderFactory.createTitledBorder(""));
		booleanPanel2.setLayout(new MigLayout(decodeString(7157, -2463)));

		boxFourth = createTriStateBox(decodeString(7151, -27552));
		boxFirst.setState(CheckState.mixed);
		booleanPanel2.add(boxFourth);

		boxFifth = createTriStateBox(decodeString(7165, 7837));
		boxFirst.setState(CheckState.mixed);
		booleanPanel2.add(boxFifth);

		boxSixth = createTriStateBox(decodeString(7161, 4725));
		boxFirst.setState(CheckState.mixed);
		booleanPanel2.add(boxSixth);
		
		contentPane.add(booleanPanel2, decodeString(7152, -14995));
		
		JPanel booleanPanel3 = new JPanel();
		booleanPanel3.setBorder(BorderFactory.createTitledBorder(decodeString(7143, 29902)));
		booleanPanel3.setLayout(new MigLayout(decodeString(7157, -2463)));

		boxSeventh = createTriStateBox(decodeString(7151, -27552));
		boxFirst.setState(CheckState.mixed);
		booleanPanel3.add(boxSeventh);

		boxEighth = createTriStateBox(decodeString(7165, 7837));
		boxFirst.setState(CheckState.mixed);
		booleanPanel3.add(boxEighth);

		boxNinth = createTriStateBox(decodeString(7161, 4725));
		boxFirst.setState(CheckState.mixed);
		booleanPanel3.add(boxNinth);
		
		contentPane.add(booleanPanel3, decodeString(7152, -14995));

		JPanel textPanel = new JPanel();
		textPanel.setLayout(new MigLayout(decodeString(7157, -2463), "",
				decodeString(7160, -13433)));
		textPanel.add(new JLabel(decodeString(7162, -17370)));
		JTextField textNewName = new JTextField(10);
		SearchUtils.install(textNewName);
		textPanel.add(textNewName, decodeString(7152, -14995));
		
		

		JPanel recursivePanel = new JPanel();

		recursivePanel.setLayout(new MigLayout(decodeString(7142, 12051), "", ""));
		recursivePanel.setBorder(BorderFactory.createEtchedBorder());

		if (hasFileEntry)
			contentPane.add(recursivePanel, decodeString(7152, -14995));
		enableCheck = new JCheckBox(decodeString(7163, -6376), false);
		recursivePanel.add(enableCheck, decodeString(7152, -14995));
		enableCheck.addActionListener(new CheckActionListener(this));
		enableCheck.addItemListener(new CheckItemListener(this));

		JPanel radioPanel = new JPanel();
		radioPanel.setLayout(new MigLayout(decodeString(7147, 9984)));

		ButtonGroup radioGroup = new ButtonGroup();

		optionFirst = new JRadioButton(decodeString(7140, -19047), true);

		
		radioGroup.add(optionFirst);
		radioPanel.add(optionFirst, decodeString(7152, -14995));
		optionSecond = new JRadioButton(decodeString(7150, 28889));

		radioGroup.add(optionSecond);
		radioPanel.add(optionSecond, decodeString(7152, -14995));
		optionThird = new JRadioButton(decodeString(7166, 3973));

		radioGroup.add(optionThird);
		radioPanel.add(optionThird);
		selection = new JRadioButton[] { optionFirst, optionSecond, optionThird };

		recursivePanel.add(radioPanel, decodeString(7152, -14995));

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new MigLayout(decodeString(7154, -4380)));

		contentPane.add(buttonPanel, decodeString(7155, 29850));

		JButton okButton = new JButton(decodeString(7156, 20809));
		okButton.addActionListener(new ApplyButtonListener(this));
		buttonPanel.add(okButton);

		JButton cancelButton = new JButton(decodeString(7149, 30460));
		cancelButton.addActionListener(new HideFrameListener(this));
		buttonPanel.add(cancelButton);

		updateOptionsEnabled();
		applyState();
		this.pack();
		this.setLocationRelativeTo(parent);
		this.setVisible(true);
	}

	void updateOptionsEnabled() {
		boolean isEnabled = enableCheck.isSelected();
		optionFirst.setEnabled(isEnabled);
		optionSecond.setEnabled(isEnabled);
		optionThird.setEnabled(isEnabled);
	}

	/** The options of a recursive change. */
	JRadioButton[] selection;

	/** Enables or disables the given options. */
	void apply(JRadioButton[] options, boolean enabled) {
		for (JRadioButton option : options)
			option.setEnabled(enabled);
	}

	void applyChanges() {
		boolean ignoreInvalid = optionFirst.isSelected() && enableCheck.isSelected();
		boolean overwriteInvalid = optionThird.isSelected() && enableCheck.isSelected();
		boolean groupOwnOnly = optionSecond.isSelected() && enableCheck.isSelected();
		PermissionFlags currentState = readState();
		String curPath = null;
		int curInt = 0;
		Iterator<?> it = null;
		TreeFileEntry fileItem = null;
		TreeFolderEntry folderItem = null;
		HashMap<String, Object> entryMap = new HashMap<String, Object>();
		it = entries.iterator();
		while (it.hasNext()) {
			Object current = it.next();
			curInt = 0;
			if (current.getClass().equals(TreeFolderEntry.class)) {
				folderItem = (TreeFolderEntry) current;
				curInt = folderItem.getMode();
				curPath = folderItem.getFullPath();
			} else if (current.getClass().equals(TreeFileEntry.class)) {
				fileItem = (TreeFileEntry) current;
				curInt = fileItem.getMode();
				curPath = fileItem.getFullPath();
			}
			entryMap.put(curPath, current);
		}
		SessionManager mainTree = owner.getMainSession();
		ArrayList<ListItem> resultList = new ArrayList<ListItem>();
		boolean isRecursive = hasFileEntry && enableCheck.isSelected();
		ProgressDialog prog = null;
		if (isRecursive) {
			prog = new ProgressDialog(this);
			prog.setModal(true);
		}
		it = entries.iterator();
		while (it.hasNext()) {
			Object current = it.next();
			if (current.getClass().equals(TreeFolderEntry.class)) {
				folderItem = (TreeFolderEntry) current;
				curPath = folderItem.getFullPath();
				try {
					if (isRecursive)
						mainTree.listRecursive(curPath, resultList, prog, true);
				} catch (Exception e1) {
					e1.printStackTrace();
					JOptionPane.showMessageDialog(this, e1.toString());
				}
				resultList.add(new ListItem(curPath, 0L, folderItem.getMode(), true));

			} else if (current.getClass().equals(TreeFileEntry.class)) {
				fileItem = (TreeFileEntry) current;
				resultList.add(new ListItem(fileItem.getFullPath(), fileItem.getFileSize(), fileItem
						.getMode(), false));

			}
		}
		if (prog != null)
			prog.setVisible(false);
		prog = new ProgressDialog(this);
		prog.setModal(true);
		HashMap<?, ?> fileTree = owner.getTreeView().getEntryMap();
		Exception failure = null;

		it = resultList.iterator();
		while (it.hasNext()) {
			ListItem current = (ListItem) it.next();
			curPath = current.getPath();
			int modeVal = current.getMode();
			PermissionFlags modFlags = mergeFlags(new PermissionFlags(modeVal), currentState);
			try {
				boolean exists = entryMap.containsKey(curPath);
				if (exists || (enableCheck.isSelected() && (current.isFolder()
						? ignoreInvalid || overwriteInvalid
						: ignoreInvalid || groupOwnOnly))) {
					mainTree.changePermissions(modFlags.getValue(), curPath);
					Object tempItem = fileTree.get(curPath);
					if (tempItem != null) {
						if (current.isFolder()) {
							if (tempItem instanceof TreeFolderEntry) {
								TreeFolderEntry folderStat = mainTree.statRemoteFolder(curPath);
								TreeFolderEntry newItem = (TreeFolderEntry) tempItem;
								newItem.setMode(folderStat.getMode());
								newItem
										.setPermissions(folderStat
												.getPermissions());
								owner.repaint();
							}
						} else {
							if (tempItem instanceof TreeFileEntry) {
								TreeFileEntry fileStat = mainTree.statRemoteFile(curPath);
								TreeFileEntry newItem = (TreeFileEntry) tempItem;
								newItem.setMode(fileStat.getMode());
								newItem
										.setPermissions(fileStat.getPermissions());
								owner.repaint();
							}	
						}
						prog
						.showMessage(decodeString(7144, -24009)
								+ Integer.toOctalString(modFlags.getValue())
								+ "" + curPath);	
					}
				}
					
			} catch (Exception e) {
				e.printStackTrace();
				failure = e;
			}

		}
		prog.setVisible(false);
		if (failure != null)
			JOptionPane.showMessageDialog(this, failure.toString());
		this.setVisible(false);
	}

	// flags marked as mixed in the dialog keep the entry's own value
	PermissionFlags mergeFlags(PermissionFlags original, PermissionFlags changes) {
		PermissionFlags merged = new PermissionFlags();
		if (!changes.ownerReadMixed)
			merged.setOwnerRead(changes.isOwnerRead());
		else
			merged.setOwnerRead(original.isOwnerRead());
		if (!changes.ownerWriteMixed)
			merged.setOwnerWrite(changes.isOwnerWrite());
		else
			merged.setOwnerWrite(original.isOwnerWrite());
		if (!changes.ownerExecuteMixed)
			merged.setOwnerExecute(changes.isOwnerExecute());
		else
			merged.setOwnerExecute(original.isOwnerExecute());

		if (!changes.groupReadMixed)
			merged.setGroupRead(changes.isGroupRead());
		else
			merged.setGroupRead(original.isGroupRead());
		if (!changes.groupWriteMixed)
			merged.setGroupWrite(changes.isGroupWrite());
		else
			merged.setGroupWrite(original.isGroupWrite());
		if (!changes.groupExecuteMixed)
			merged.setGroupExecute(changes.isGroupExecute());
		else
			merged.setGroupExecute(original.isGroupExecute());

		if (!changes.othersReadMixed)
			merged.setOthersRead(changes.isOthersRead());
		else
			merged.setOthersRead(original.isOthersRead());
		if (!changes.othersWriteMixed)
			merged.setOthersWrite(changes.isOthersWrite());
		else
			merged.setOthersWrite(original.isOthersWrite());
		if (!changes.othersExecuteMixed)
			merged.setOthersExecute(changes.isOthersExecute());
		else
			merged.setOthersExecute(original.isOthersExecute());

		merged.pack();
		return merged;
	}

	PermissionFlags readState() {
		PermissionFlags retFlags = new PermissionFlags();
		if (boxFirst.getState() == CheckState.mixed)
			retFlags.setOwnerReadMixed(true);
		else
			retFlags.setOwnerRead(boxFirst.isSelected());
		if (boxSecond.getState() == CheckState.mixed)
			retFlags.setOwnerWriteMixed(true);
		else
			retFlags.setOwnerWrite(boxSecond.isSelected());
		if (boxThird.getState() == CheckState.mixed)
			retFlags.setOwnerExecuteMixed(true);
		else
			retFlags.setOwnerExecute(boxThird.isSelected());
		
		if (boxFourth.getState() == CheckState.mixed)
			retFlags.setGroupReadMixed(true);
		else
			retFlags.setGroupRead(boxFourth.isSelected());
		if (boxFifth.getState() == CheckState.mixed)
			retFlags.setGroupWriteMixed(true);
		else
			retFlags.setGroupWrite(boxFifth.isSelected());
		if (boxSixth.getState() == CheckState.mixed)
			retFlags.setGroupExecuteMixed(true);
		else
			retFlags.setGroupExecute(boxSixth.isSelected());
		
		if (boxSeventh.getState() == CheckState.mixed)
			retFlags.setOthersReadMixed(true);
		else
			retFlags.setOthersRead(boxSeventh.isSelected());
		if (boxEighth.getState() == CheckState.mixed)
			retFlags.setOthersWriteMixed(true);
		else
			retFlags.setOthersWrite(boxEighth.isSelected());
		if (boxNinth.getState() == CheckState.mixed)
			retFlags.setOthersExecuteMixed(true);
		else
			retFlags.setOthersExecute(boxNinth.isSelected());
		
		return retFlags;
	}

	void applyState() {
		if (state.isOwnerReadMixed())
			boxFirst.setState(CheckState.mixed);
		else
			boxFirst.setSelected(state.isOwnerRead());
		if (state.isOwnerWriteMixed())
			boxSecond.setState(CheckState.mixed);
		else
			boxSecond.setSelected(state.isOwnerWrite());
		if (state.isOwnerExecuteMixed())
			boxThird.setState(CheckState.mixed);
		else
			boxThird.setSelected(state.isOwnerExecute());
		
		if (state.isGroupReadMixed())
			boxFourth.setState(CheckState.mixed);
		else
			boxFourth.setSelected(state.isGroupRead());
		if (state.isGroupWriteMixed())
			boxFifth.setState(CheckState.mixed);
		else
			boxFifth.setSelected(state.isGroupWrite());
		if (state.isGroupExecuteMixed())
			boxSixth.setState(CheckState.mixed);
		else
			boxSixth.setSelected(state.isGroupExecute());
		
		if (state.isOthersReadMixed())
			boxSeventh.setState(CheckState.mixed);
		else
			boxSeventh.setSelected(state.isOthersRead());
		if (state.isOthersWriteMixed())
			boxEighth.setState(CheckState.mixed);
		else
			boxEighth.setSelected(state.isOthersWrite());
		if (state.isOthersExecuteMixed())
			boxNinth.setState(CheckState.mixed);
		else
			boxNinth.setSelected(state.isOthersExecute());
	}

	TriStateCheckBox createTriStateBox(String text) {
		TriStateCheckBox newBox = new TriStateCheckBox(text);
		newBox.setState(CheckState.mixed);
		return newBox;
	}

	/**
	 * @return the browser panel
	 */
	public FileBrowserPanel getBrowserPanel() {
		return owner;
	}

	/**
	 * @param owner the browser panel to set
	 */
	public void setBrowserPanel(FileBrowserPanel owner) {
		this.owner = owner;
	}

	    // decodes and caches the string stored at the given table position
	    private static String decodeString(int index, int seed) {
	        int tableIndex = (index ^ 0x1BFD) & 0xFFFF;
	        String value = decodedStrings[tableIndex];
	        if (encodedStrings[tableIndex] == null)
	            return "";
		if (value == null) {
			int primaryKey;

			char[] charArray = encodedStrings[tableIndex].toCharArray();
			switch (charArray[0] & 0xFF) {
				case 0 : primaryKey = 100;
					break;
				case 1 : primaryKey = 211;
					break;
				case 2 : primaryKey = 42;
					break;
				case 3 : primaryKey = 2;
					break;
				case 4 : primaryKey = 5;
					break;
				case 5 : primaryKey = 218;
					break;
				case 6 : primaryKey = 17;
					break;
				case 7 : primaryKey = 103;
					break;
				case 8 : primaryKey = 148;
					break;
				case 9 : primaryKey = 41;
					break;
				case 10 : primaryKey = 207;
					break;
				case 11 : primaryKey = 66;
					break;
				case 12 : primaryKey = 193;
					break;
				case 13 : primaryKey = 197;
					break;
				case 14 : primaryKey = 71;
					break;
				case 15 : primaryKey = 157;
					break;
				case 16 : primaryKey = 6;
					break;
				case 17 : primaryKey = 150;
					break;
				case 18 : primaryKey = 88;
					break;
				case 19 : primaryKey = 38;
					break;
				case 20 : primaryKey = 115;
					break;
				case 21 : primaryKey = 46;
					break;
				case 22 : primaryKey = 106;
					break;
				case 23 : primaryKey = 192;
					break;
				case 24 : primaryKey = 171;
					break;
				case 25 : primaryKey = 95;
					break;
				case 26 : primaryKey = 244;
					break;
				case 27 : primaryKey = 98;
					break;
				case 28 : primaryKey = 158;
					break;
				case 29 : primaryKey = 82;
					break;
				case 30 : primaryKey = 29;
					break;
				case 31 : primaryKey = 67;
					break;
				case 32 : primaryKey = 184;
					break;
				case 33 : primaryKey = 153;
					break;
				case 34 : primaryKey = 186;
					break;
				case 35 : primaryKey = 105;
					break;
				case 36 : primaryKey = 28;
					break;
				case 37 : primaryKey = 243;
					break;
				case 38 : primaryKey = 249;
					break;
				case 39 : primaryKey = 45;
					break;
				case 40 : primaryKey = 140;
					break;
				case 41 : primaryKey = 146;
					break;
				case 42 : primaryKey = 187;
					break;
				case 43 : primaryKey = 196;
					break;
				case 44 : primaryKey = 245;
					break;
				case 45 : primaryKey = 255;
					break;
				case 46 : primaryKey = 94;
					break;
				case 47 : primaryKey = 136;
					break;
				case 48 : primaryKey = 59;
					break;
				case 49 : primaryKey = 92;
					break;
				case 50 : primaryKey = 102;
					break;
				case 51 : primaryKey = 252;
					break;
				case 52 : primaryKey = 143;
					break;
				case 53 : primaryKey = 117;
					break;
				case 54 : primaryKey = 118;
					break;
				case 55 : primaryKey = 119;
					break;
				case 56 : primaryKey = 191;
					break;
				case 57 : primaryKey = 235;
					break;
				case 58 : primaryKey = 134;
					break;
				case 59 : primaryKey = 12;
					break;
				case 60 : primaryKey = 55;
					break;
				case 61 : primaryKey = 108;
					break;
				case 62 : primaryKey = 96;
					break;
				case 63 : primaryKey = 238;
					break;
				case 64 : primaryKey = 101;
					break;
				case 65 : primaryKey = 188;
					break;
				case 66 : primaryKey = 110;
					break;
				case 67 : primaryKey = 195;
					break;
				case 68 : primaryKey = 248;
					break;
				case 69 : primaryKey = 167;
					break;
				case 70 : primaryKey = 48;
					break;
				case 71 : primaryKey = 85;
					break;
				case 72 : primaryKey = 70;
					break;
				case 73 : primaryKey = 141;
					break;
				case 74 : primaryKey = 177;
					break;
				case 75 : primaryKey = 162;
					break;
				case 76 : primaryKey = 217;
					break;
				case 77 : primaryKey = 201;
					break;
				case 78 : primaryKey = 137;
					break;
				case 79 : primaryKey = 80;
					break;
				case 80 : primaryKey = 51;
					break;
				case 81 : primaryKey = 190;
					break;
				case 82 : primaryKey = 210;
					break;
				case 83 : primaryKey = 159;
					break;
				case 84 : primaryKey = 254;
					break;
				case 85 : primaryKey = 99;
					break;
				case 86 : primaryKey = 202;
					break;
				case 87 : primaryKey = 166;
					break;
				case 88 : primaryKey = 154;
					break;
				case 89 : primaryKey = 227;
					break;
				case 90 : primaryKey = 78;
					break;
				case 91 : primaryKey = 68;
					break;
				case 92 : primaryKey = 199;
					break;
				case 93 : primaryKey = 83;
					break;
				case 94 : primaryKey = 178;
					break;
				case 95 : primaryKey = 44;
					break;
				case 96 : primaryKey = 128;
					break;
				case 97 : primaryKey = 224;
					break;
				case 98 : primaryKey = 179;
					break;
				case 99 : primaryKey = 155;
					break;
				case 100 : primaryKey = 53;
					break;
				case 101 : primaryKey = 25;
					break;
				case 102 : primaryKey = 250;
					break;
				case 103 : primaryKey = 181;
					break;
				case 104 : primaryKey = 144;
					break;
				case 105 : primaryKey = 151;
					break;
				case 106 : primaryKey = 37;
					break;
				case 107 : primaryKey = 52;
					break;
				case 108 : primaryKey = 75;
					break;
				case 109 : primaryKey = 169;
					break;
				case 110 : primaryKey = 212;
					break;
				case 111 : primaryKey = 200;
					break;
				case 112 : primaryKey = 76;
					break;
				case 113 : primaryKey = 135;
					break;
				case 114 : primaryKey = 81;
					break;
				case 115 : primaryKey = 203;
					break;
				case 116 : primaryKey = 160;
					break;
				case 117 : primaryKey = 1;
					break;
				case 118 : primaryKey = 156;
					break;
				case 119 : primaryKey = 183;
					break;
				case 120 : primaryKey = 125;
					break;
				case 121 : primaryKey = 208;
					break;
				case 122 : primaryKey = 43;
					break;
				case 123 : primaryKey = 36;
					break;
				case 124 : primaryKey = 124;
					break;
				case 125 : primaryKey = 182;
					break;
				case 126 : primaryKey = 219;
					break;
				case 127 : primaryKey = 206;
					break;
				case 128 : primaryKey = 14;
					break;
				case 129 : primaryKey = 253;
					break;
				case 130 : primaryKey = 8;
					break;
				case 131 : primaryKey = 142;
					break;
				case 132 : primaryKey = 161;
					break;
				case 133 : primaryKey = 22;
					break;
				case 134 : primaryKey = 13;
					break;
				case 135 : primaryKey = 232;
					break;
				case 136 : primaryKey = 123;
					break;
				case 137 : primaryKey = 49;
					break;
				case 138 : primaryKey = 241;
					break;
				case 139 : primaryKey = 209;
					break;
				case 140 : primaryKey = 176;
					break;
				case 141 : primaryKey = 21;
					break;
				case 142 : primaryKey = 7;
					break;
				case 143 : primaryKey = 116;
					break;
				case 144 : primaryKey = 220;
					break;
				case 145 : primaryKey = 231;
					break;
				case 146 : primaryKey = 122;
					break;
				case 147 : primaryKey = 138;
					break;
				case 148 : primaryKey = 60;
					break;
				case 149 : primaryKey = 24;
					break;
				case 150 : primaryKey = 216;
					break;
				case 151 : primaryKey = 164;
					break;
				case 152 : primaryKey = 127;
					break;
				case 153 : primaryKey = 113;
					break;
				case 154 : primaryKey = 163;
					break;
				case 155 : primaryKey = 15;
					break;
				case 156 : primaryKey = 93;
					break;
				case 157 : primaryKey = 132;
					break;
				case 158 : primaryKey = 170;
					break;
				case 159 : primaryKey = 130;
					break;
				case 160 : primaryKey = 214;
					break;
				case 161 : primaryKey = 180;
					break;
				case 162 : primaryKey = 10;
					break;
				case 163 : primaryKey = 131;
					break;
				case 164 : primaryKey = 204;
					break;
				case 165 : primaryKey = 56;
					break;
				case 166 : primaryKey = 228;
					break;
				case 167 : primaryKey = 30;
					break;
				case 168 : primaryKey = 152;
					break;
				case 169 : primaryKey = 57;
					break;
				case 170 : primaryKey = 222;
					break;
				case 171 : primaryKey = 90;
					break;
				case 172 : primaryKey = 89;
					break;
				case 173 : primaryKey = 73;
					break;
				case 174 : primaryKey = 240;
					break;
				case 175 : primaryKey = 205;
					break;
				case 176 : primaryKey = 242;
					break;
				case 177 : primaryKey = 149;
					break;
				case 178 : primaryKey = 26;
					break;
				case 179 : primaryKey = 112;
					break;
				case 180 : primaryKey = 111;
					break;
				case 181 : primaryKey = 221;
					break;
				case 182 : primaryKey = 121;
					break;
				case 183 : primaryKey = 65;
					break;
				case 184 : primaryKey = 84;
					break;
				case 185 : primaryKey = 229;
					break;
				case 186 : primaryKey = 145;
					break;
				case 187 : primaryKey = 64;
					break;
				case 188 : primaryKey = 247;
					break;
				case 189 : primaryKey = 47;
					break;
				case 190 : primaryKey = 109;
					break;
				case 191 : primaryKey = 215;
					break;
				case 192 : primaryKey = 74;
					break;
				case 193 : primaryKey = 23;
					break;
				case 194 : primaryKey = 31;
					break;
				case 195 : primaryKey = 9;
					break;
				case 196 : primaryKey = 33;
					break;
				case 197 : primaryKey = 63;
					break;
				case 198 : primaryKey = 168;
					break;
				case 199 : primaryKey = 189;
					break;
				case 200 : primaryKey = 175;
					break;
				case 201 : primaryKey = 185;
					break;
				case 202 : primaryKey = 120;
					break;
				case 203 : primaryKey = 54;
					break;
				case 204 : primaryKey = 0;
					break;
				case 205 : primaryKey = 225;
					break;
				case 206 : primaryKey = 165;
					break;
				case 207 : primaryKey = 239;
					break;
				case 208 : primaryKey = 174;
					break;
				case 209 : primaryKey = 223;
					break;
				case 210 : primaryKey = 16;
					break;
				case 211 : primaryKey = 87;
					break;
				case 212 : primaryKey = 58;
					break;
				case 213 : primaryKey = 230;
					break;
				case 214 : primaryKey = 77;
					break;
				case 215 : primaryKey = 139;
					break;
				case 216 : primaryKey = 69;
					break;
				case 217 : primaryKey = 126;
					break;
				case 218 : primaryKey = 97;
					break;
				case 219 : primaryKey = 129;
					break;
				case 220 : primaryKey = 233;
					break;
				case 221 : primaryKey = 173;
					break;
				case 222 : primaryKey = 133;
					break;
				case 223 : primaryKey = 61;
					break;
				case 224 : primaryKey = 18;
					break;
				case 225 : primaryKey = 172;
					break;
				case 226 : primaryKey = 34;
					break;
				case 227 : primaryKey = 50;
					break;
				case 228 : primaryKey = 27;
					break;
				case 229 : primaryKey = 213;
					break;
				case 230 : primaryKey = 19;
					break;
				case 231 : primaryKey = 86;
					break;
				case 232 : primaryKey = 226;
					break;
				case 233 : primaryKey = 104;
					break;
				case 234 : primaryKey = 234;
					break;
				case 235 : primaryKey = 72;
					break;
				case 236 : primaryKey = 194;
					break;
				case 237 : primaryKey = 32;
					break;
				case 238 : primaryKey = 20;
					break;
				case 239 : primaryKey = 4;
					break;
				case 240 : primaryKey = 3;
					break;
				case 241 : primaryKey = 147;
					break;
				case 242 : primaryKey = 246;
					break;
				case 243 : primaryKey = 236;
					break;
				case 244 : primaryKey = 40;
					break;
				case 245 : primaryKey = 79;
					break;
				case 246 : primaryKey = 11;
					break;
				case 247 : primaryKey = 62;
					break;
				case 248 : primaryKey = 198;
					break;
				case 249 : primaryKey = 237;
					break;
				case 250 : primaryKey = 114;
					break;
				case 251 : primaryKey = 251;
					break;
				case 252 : primaryKey = 107;
					break;
				case 253 : primaryKey = 91;
					break;
				case 254 : primaryKey = 35;
					break;
				default : primaryKey = 39;
			}
			int hash = (seed & 0xFF) - primaryKey;
			if (hash < 0) {
				hash += 256;
			}
			int hash1 = ((seed & 0xFFFF) >>> 8) - primaryKey;
			if (hash1 < 0) {
				hash1 += 256;
			}
			for (int i = 0; i < charArray.length; i++) {
				
				if (i % 2 == 0) {
					charArray[i] ^= hash;
					hash = (((hash >>> 3) | (hash << 5)) ^ charArray[i]) & 0xFF;
				} else {
					charArray[i] ^= hash1;
					hash1 = (((hash1 >>> 3) | (hash1 << 5)) ^ charArray[i]) & 0xFF;
				}	
			}
			value = new String(charArray).intern();
			decodedStrings[tableIndex] = value;
		}
		return value;

	}

	private static final String encodedStrings[];
	private static final String decodedStrings[];

	// builds the string table from two length-prefixed blocks, each with its own key
	static {
		String table[] = new String[28];
		int count = 0;
		String data = "";
		int dataLength = "".length();
		char chunkLength = '\u0002';
		int position = -1;
		int key = 51;
		boolean lastBlock = false;
		while (dataLength > 0) {
			position++;
			char chunk[] = data.substring(position, position + chunkLength).toCharArray();
			int index = 0;
			do {
				int mask;
				switch (index % 7) {
					case 0 : mask = 68;
						break;
					case 1 : mask = 23;
						break;
					case 2 : mask = 49;
						break;
					case 3 : mask = 92;
						break;
					case 4 : mask = 36;
						break;
					case 5 : mask = 115;
						break;
					default : mask = 90;
				}
				chunk[index] = (char) (chunk[index] ^ (key ^ mask));
				index++;
			} while (index < chunk.length);
			table[count++] = new String(chunk).intern();
			if ((position += chunkLength) < dataLength) {
				chunkLength = data.charAt(position);
				continue;
			}
			if (lastBlock)
				break;
			data = "";
			dataLength = "".length();
			chunkLength = '\u0002';
			position = -1;
			key = 103;
			lastBlock = true;
		}
		encodedStrings = table;
		decodedStrings = new String[28];
	}

}
