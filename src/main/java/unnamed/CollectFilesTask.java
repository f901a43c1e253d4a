/*
 * Prepares an upload: first creates each missing remote folder and adds it to the tree view, then
 * hands every file to the owner's transfer queue.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

/** Makes the remote folders of an upload, then queues its files. */
class CollectFilesTask implements Runnable {
  final FileBrowserPanel owner;
  final ArrayList<File> folders;
  final String sourceRoot;
  final String targetRoot;
  final ArrayList<File> files;

  CollectFilesTask(FileBrowserPanel owner, ArrayList<File> folders, String sourceRoot, String targetRoot,
      ArrayList<File> files) {
    this.owner = owner;
    this.folders = folders;
    this.sourceRoot = sourceRoot;
    this.targetRoot = targetRoot;
    this.files = files;
  }

  public void run() {
    SessionManager session = owner.getMainSession();
    for (File folder : folders) {
      // The part of the folder's path after sourceRoot is appended to targetRoot; with sourceRoot
      // /home/a, folder /home/a/x/y and targetRoot /up, this is /up//x/y before it goes to
      // cleanPath.
      String path = Utils.cleanPath(targetRoot + "/" + folder.getPath().substring(sourceRoot.length()));
      try {
        if (!session.exists(path)) {
          session.makeFolder(path);
          owner.treeView.addNode(path);
        }
      } catch (Exception e) {
        DebugLog.log(path + ": " + e);
      }
    }
    for (File file : files)
      owner.attachTransfer(file, sourceRoot, targetRoot);
  }
}
