package unnamed;

/** Sets up a file browser's pooled session for its transfers. */
class TransferSessionTask implements Runnable {
  final FileBrowserPanel owner;
  final Session2 session;

  TransferSessionTask(FileBrowserPanel owner, Session2 session) {
    this.owner = owner;
    this.session = session;
  }

  public void run() {
    try {
      FileBrowserPanel.setUpTransfers(owner, session);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
