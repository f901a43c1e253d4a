package unnamed;

class InitTask implements Runnable {
    final Document document;

    InitTask(Document document) {
        this.document = document;
    }

    @Override
    public void run() {
        document.initialize();
    }
}
