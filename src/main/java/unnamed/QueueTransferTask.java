/*
 * Hands each local file, in list order, to the owner's attachTransfer with the file's parent
 * folder and folderPath, showing the file's path in the dialog as it goes. Once every file is
 * handed on, it hides the dialog.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

/** Queues the upload of local files into a remote folder. */
class QueueTransferTask implements Runnable {
  final FileBrowserPanel owner;
  final TransferDialog dialog;
  final ArrayList<File> files;
  final String targetPath;
  final String folderPath;
  final String archivePath;

  QueueTransferTask(FileBrowserPanel owner, TransferDialog dialog, ArrayList<File> files, String targetPath,
      String folderPath, String archivePath) {
    this.owner = owner;
    this.dialog = dialog;
    this.files = files;
    this.targetPath = targetPath;
    this.folderPath = folderPath;
    this.archivePath = archivePath;
  }

  public void run() {
    for (File file : files) {
      dialog.setMessage(file.getPath());
      // getParent is null for a path without a parent part.
      owner.attachTransfer(file, file.getParent(), folderPath);
    }
    dialog.setVisible(false);
  }
}
