package unnamed;

/** Waits for a command run on the server and logs how it ended. */
class ReaderTask implements Runnable {
  final FileBrowserPanel owner;
  final Session2 process;

  ReaderTask(FileBrowserPanel owner, Session2 process) {
    this.owner = owner;
    this.process = process;
  }

  public void run() {
    try {
      DebugLog.log("command ended: " + process.waitFor());
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }
}
