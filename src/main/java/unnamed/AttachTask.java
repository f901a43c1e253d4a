package unnamed;

/** Shows an uploaded file in its folder once its transfer is done. */
class AttachTask implements Runnable {
  final FileBrowserPanel owner;
  final Document document;
  final String path;

  AttachTask(FileBrowserPanel owner, Document document, String path) {
    this.owner = owner;
    this.document = document;
    this.path = path;
  }

  public void run() {
    owner.attachTransfer(document, path);
  }
}
