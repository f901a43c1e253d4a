/*
 * Runnable that calls initialize on the FileBrowserPanel it was built with.
 */
package unnamed;

class InitTask implements Runnable {
    final FileBrowserPanel document;

    InitTask(FileBrowserPanel document) {
        this.document = document;
    }

    @Override
    public void run() {
        document.initialize();
    }
}
