/*
 * Runnable that flushes the document's store, printing the stack trace of any Exception instead of
 * letting it escape.
 */
package unnamed;

class FlushTask implements Runnable {
    final Document document;

    FlushTask(Document document) {
        this.document = document;
    }

    @Override
    public void run() {
        try {
            document.store.flush();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
