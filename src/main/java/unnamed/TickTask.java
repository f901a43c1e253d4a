/*
 * Runnable that calls tick on the document's ticker once per run.
 */
package unnamed;

class TickTask implements Runnable {
    final Document document;

    TickTask(Document document) {
        this.document = document;
    }

    @Override
    public void run() {
        document.ticker.tick();
    }
}
