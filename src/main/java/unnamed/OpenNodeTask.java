/*
 * Opens a tree file entry once TreeMouseHandler has queued it for a double-click. An ItemBuilder
 * active editor opens the file itself with the main window; any other editor, or none, leaves it
 * to the main window.
 */
package unnamed;

class OpenNodeTask implements Runnable {
    final TabContent editor;
    final TreeMouseHandler owner;
    final MainWindow window;
    final TreeFileEntry file;

    OpenNodeTask(TreeMouseHandler owner, TabContent editor,
    		         TreeFileEntry file, MainWindow window) {
        this.owner = owner;
        this.editor = editor;
        this.file = file;
        this.window = window;
    }

    @Override
    public void run() {
        // A null editor fails this instanceof test and takes the main-window branch.
        if (this.editor instanceof ItemBuilder) {
            ((ItemBuilder)this.editor).openFile(
                    this.file.getFile(), this.window);
        } else {
            this.window.openFile(this.file.getFile(), false);
        }
    }
}
