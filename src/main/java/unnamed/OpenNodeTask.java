package unnamed;

class OpenNodeTask implements Runnable {
    final TabContent action;
    final TreeMouseHandler owner;
    final MainWindow panel;
    final DirectoryEntry file;

    OpenNodeTask(TreeMouseHandler owner, TabContent action,
    		         DirectoryEntry file, MainWindow panel) {
        this.owner = owner;
        this.action = action;
        this.file = file;
        this.panel = panel;
    }

    @Override
    public void run() {
        if (this.action instanceof ItemBuilder) {
            ((ItemBuilder)this.action).openFile(
                    this.file.getFile(), this.panel);
        } else {
            this.panel.openFile(this.file.getFile(), false);
        }
    }
}
