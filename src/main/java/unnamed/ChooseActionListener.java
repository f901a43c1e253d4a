/*
 * Handles the chooser's confirm action according to the mode it was built with. SELECT_CURRENT
 * accepts the selected row or else the navigator's current folder. OPEN_SELECTED enters a selected
 * folder or accepts a selected file. OPEN_FILE does the same, but with Flags enabled it may accept
 * an openable folder, and SUBMIT hands off to dialog.submit(). A branch that accepts a path stores
 * it in dialog.selectedPath and sets approved, and only then does the last step close the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class ChooseActionListener implements ActionListener {
	/**
	 * Compared against SELECT_CURRENT, OPEN_SELECTED, OPEN_FILE and SUBMIT; any other value leaves
	 * the dialog unchanged.
	 */
	final int mode;
	final ChooserDialog dialog;

	ChooseActionListener(ChooserDialog dialog, int mode) {
		this.dialog = dialog;
		this.mode = mode;
	}

	public void actionPerformed(ActionEvent event) {
		// When false, each labeled break ends handling at the first matching case; when true, the
		// breaks are skipped and later checks also run.
		boolean notReady = FileBrowserPanel.isNotReady();
		boolean approved = false;
		PathNavigator navigator = this.dialog.browser.getTreeView();
		modes: {
			if (this.mode == ChooserDialog.SELECT_CURRENT) {
				FileTable table = this.dialog.table;
				int row = table.getSelectedRow();
				selectCurrent: {
					// A row of -1 means nothing is selected, so control goes straight to the
					// current-folder fallback.
					if (row > -1) {
						String path = ((TreeEntry) table.getRowItem(row))
								.getPath();
						// A row whose path no longer exists on disk leaves approved false.
						if ((new File(path)).exists()) {
							this.dialog.selectedPath = path;
							approved = true;
						}

						// With a row selected, the folder fallback is skipped even if the row was
						// rejected, so the dialog stays open.
						if (!notReady) {
							break selectCurrent;
						}
					}

					// fall back to the folder the navigator currently shows
					String currentPath = navigator.selection.getCurrentFolder().getPath();
					File current = new File(currentPath);
					// The folder is accepted only if it exists and is a directory.
					if (current.exists() && current.isDirectory() && !current.isFile()) {
						this.dialog.selectedPath = currentPath;
						approved = true;
					}
				}

				if (!notReady) {
					break modes;
				}
			}

			if (this.mode == ChooserDialog.OPEN_SELECTED) {
				FileTable table = this.dialog.table;
				int row = table.getSelectedRow();
				openSelected: {
					if (row > -1) {
						this.dialog.browser.finishEditing();
						Object node = table.getRowItem(row);
						// Exact class comparison, not instanceof, so a subclass of TreeFolderEntry
						// or TreeFileEntry matches neither branch.
						if (node.getClass().equals(TreeFolderEntry.class)) {
							String path = ((TreeFolderEntry) table.getRowItem(row)).getPath();
							if ((new File(path)).exists()) {
								// Entering a folder navigates instead of approving, so the dialog
								// stays open on the new folder.
								navigator.navigate(path, true, true);
							}

							if (!notReady) {
								break openSelected;
							}
						}

						if (node.getClass().equals(TreeFileEntry.class)) {
							String path = ((TreeFileEntry) table.getRowItem(row))
									.getPath();
							if ((new File(path)).exists()) {
								this.dialog.selectedPath = path;
								approved = true;
							}
						}
					}
				}

				if (!notReady) {
					break modes;
				}
			}

			if (this.mode == ChooserDialog.OPEN_FILE) {
				FileTable table = this.dialog.table;
				int row = table.getSelectedRow();
				openFile: {
					if (row > -1) {
						this.dialog.browser.finishEditing();
						Object node = table.getRowItem(row);
						if (node.getClass().equals(TreeFolderEntry.class)) {
							String path = ((TreeFolderEntry) table.getRowItem(row)).getPath();
							File file = new File(path);
							openEntry: {
								if (file.exists()) {
									// With Flags enabled, a folder that Utils.isOpenable accepts
									// is returned as the chosen path the way a file would be.
									if (Flags.isEnabled()) {
										if (Utils.isOpenable(file)) {
											this.dialog.selectedPath = path;
											approved = true;
											if (!notReady) {
												break openEntry;
											}
										}

										// Reached for a folder that is not openable, which is then
										// entered like in OPEN_SELECTED.
										navigator.navigate(path, true, true);
										if (notReady) {
											navigator.navigate(path, true, true);
										}
									} else {
										navigator.navigate(path, true, true);
									}
								}
							}

							if (!notReady) {
								break openFile;
							}
						}

						if (node.getClass().equals(TreeFileEntry.class)) {
							String path = ((TreeFileEntry) table.getRowItem(row))
									.getPath();
							if ((new File(path)).exists()) {
								this.dialog.selectedPath = path;
								approved = true;
							}
						}
					}
				}

				if (!notReady) {
					break modes;
				}
			}

			// SUBMIT leaves approved false, so whether the dialog closes is up to submit().
			if (this.mode == ChooserDialog.SUBMIT) {
				this.dialog.submit();
			}
		}

		// Result is set before hiding, so it is in place when the dialog stops being visible.
		if (approved) {
			this.dialog.result = ChooserDialog.APPROVE;
			this.dialog.setVisible(false);
		}

	}
}
