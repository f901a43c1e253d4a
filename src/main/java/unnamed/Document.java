package unnamed;

import java.awt.Desktop;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * A document of the open project. As a transfer job it copies one file between a local and a
 * remote path through a SessionManager's pooled channels.
 */
public class Document implements Runnable {
  /** What TickTask ticks, once a second: the ping monitor that shows this document. */
  PingMonitor ticker;

  /** Non-null, so that AirRegistry.forEach visits every window. */
  public static String getState() {
    return "";
  }

  SessionManager manager;
  DocumentItem item;
  String sourceRoot;
  String targetRoot;
  String sourcePath;
  String targetPath;
  /** From the server to this machine. */
  boolean download;
  long size;
  /** A local copy opened for editing: opened when downloaded, watched for saves. */
  boolean locked;
  FileBrowserPanel listener;
  /** The local file a download writes; a FlushTask flushes it once the data is in. */
  OutputStream store;
  final ArrayList<Runnable> completion = new ArrayList<Runnable>();
  volatile Exception failure;

  static int lastId;
  final int id = ++lastId;
  /** The dispatcher that tells its listeners of this document. */
  Dispatcher dispatcher;

  public Document() {
  }

  public int getId() {
    return id;
  }

  public void setListener(Dispatcher dispatcher) {
    this.dispatcher = dispatcher;
  }

  public Document(SessionManager manager, DocumentItem item, String sourceRoot, String targetRoot,
      String sourcePath, String targetPath, boolean download) {
    this.manager = manager;
    this.item = item;
    this.sourceRoot = sourceRoot;
    this.targetRoot = targetRoot;
    this.sourcePath = sourcePath;
    this.targetPath = targetPath;
    this.download = download;
  }

  public void setSize(long size) {
    this.size = size;
  }

  public void setLocked(boolean locked) {
    this.locked = locked;
  }

  /** The browser that shows the target folder again when an upload is done. */
  public void attachListener(FileBrowserPanel listener) {
    this.listener = listener;
  }

  public void onComplete(Runnable task) {
    completion.add(task);
  }

  /** Copies the file; on the Sequencer's thread. */
  public void run() {
    failure = null;
    try {
      SftpChannel channel = manager.take();
      try {
        if (download) {
          new File(targetPath).getAbsoluteFile().getParentFile().mkdirs();
          try (OutputStream file = new BufferedOutputStream(new FileOutputStream(targetPath))) {
            store = file;
            channel.download(sourcePath, store, null);
            new FlushTask(this).run();
          }
        } else {
          channel.upload(sourcePath, targetPath, null, 0);
        }
      } finally {
        manager.returnHandle(channel);
      }
    } catch (Exception e) {
      failure = e;
      DebugLog.log(sourcePath + " -> " + targetPath + ": " + e);
      return;
    }
    DebugLog.log(sourcePath + " -> " + targetPath);
    for (Runnable task : completion)
      task.run();
    if (listener != null)
      listener.treeView.addNode(targetPath);
    if (locked) {
      AppContext.current().transfers.watch(targetPath);
      open(new File(targetPath));
    }
  }

  /** Opens a downloaded copy in the editor the desktop offers. */
  static void open(File file) {
    try {
      Desktop.getDesktop().open(file);
    } catch (Exception e) {
      DebugLog.log("open " + file + ": " + e);
    }
  }
}
