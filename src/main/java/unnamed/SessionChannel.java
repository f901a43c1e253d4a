/*
 * Wraps a jsch channel opened on the owning session's SSH connection and offers the SftpChannel
 * operations over it. connect must run first: it opens the channel with the owner's timeout, and
 * every file operation then casts that channel to ChannelSftp. Each jsch SftpException is turned
 * into a RemoteFileException with the same error id and message. A jsch error while opening the
 * channel becomes an AuthException.
 */
package unnamed;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.SftpException;
import com.jcraft.jsch.SftpProgressMonitor;

/** A channel on an SSH session; connected without a command it serves SFTP requests. */
public class SessionChannel implements SftpChannel {
  final Session2 owner;
  Channel channel;

  SessionChannel(Session2 owner) {
    this.owner = owner;
  }

  public void connect() throws AuthException {
    open("sftp");
  }

  void open(String type) throws AuthException {
    try {
      channel = owner.session.openChannel(type);
      // The timeout comes from the owner's KeyProvider options, in milliseconds as jsch's connect
      // takes it.
      channel.connect(owner.keys.options.timeout);
    } catch (JSchException e) {
      throw new AuthException(e);
    }
  }

  public void disconnect() {
    if (channel != null)
      channel.disconnect();
  }

  ChannelSftp sftp() {
    return (ChannelSftp) channel;
  }

  /** A path without a folder's trailing separator, as some servers want it. */
  static String plain(String path) {
    // The length check keeps the root "/" as it is; "/home/me/" becomes "/home/me", and a path
    // without a trailing slash is returned unchanged.
    return path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
  }

  static RemoteFileException failed(SftpException e) {
    // e.id is jsch's SFTP status code, kept so callers can tell failures apart.
    return new RemoteFileException(e.id, e.getMessage());
  }

  public void notifyChanged() {
  }

  public void notifyText(String data) {
  }

  public String currentDirectory() throws RemoteFileException {
    try {
      return sftp().pwd();
    } catch (SftpException e) {
      throw failed(e);
    }
  }

  /** The entries of a folder, without "." and "..". */
  public Vector<RemoteEntry> list(String path) throws RemoteFileException {
    Vector<RemoteEntry> entries = new Vector<RemoteEntry>();
    try {
      // matches tests the whole name, so only "." and ".." are dropped; names such as ".profile"
      // stay.
      for (Object entry : sftp().ls(path))
        if (!((ChannelSftp.LsEntry) entry).getFilename().matches("\\.\\.?"))
          entries.add(new RemoteEntry((ChannelSftp.LsEntry) entry));
    } catch (SftpException e) {
      throw failed(e);
    }
    return entries;
  }

  public FileAttributes stat(String path) throws RemoteFileException {
    try {
      // plain strips a trailing slash before the lookup; list, upload and download pass their
      // paths on unchanged.
      return new FileAttributes(sftp().stat(plain(path)));
    } catch (SftpException e) {
      throw failed(e);
    }
  }

  /** The attributes of each path's target; a path that can't be read is left out. */
  public HashMap<String, FileAttributes> statAll(ArrayList<String> paths) {
    HashMap<String, FileAttributes> found = new HashMap<String, FileAttributes>();
    // A failure is logged and skipped, so the map may hold fewer entries than there are paths; a
    // repeated path keeps one entry.
    for (String path : paths) {
      try {
        found.put(path, stat(path));
      } catch (RemoteFileException e) {
        DebugLog.log(path + ": " + e.getMessage());
      }
    }
    return found;
  }

  public void mkdir(String path) throws RemoteFileException {
    try {
      sftp().mkdir(plain(path));
    } catch (SftpException e) {
      throw failed(e);
    }
  }

  public void rename(String from, String to) throws RemoteFileException {
    try {
      sftp().rename(plain(from), plain(to));
    } catch (SftpException e) {
      throw failed(e);
    }
  }

  public void chmod(int permissions, String path) throws RemoteFileException {
    try {
      sftp().chmod(permissions, plain(path));
    } catch (SftpException e) {
      throw failed(e);
    }
  }

  public void removeDirectory(String path) throws RemoteFileException {
    try {
      sftp().rmdir(plain(path));
    } catch (SftpException e) {
      throw failed(e);
    }
  }

  public void removeFile(String path) throws RemoteFileException {
    try {
      sftp().rm(plain(path));
    } catch (SftpException e) {
      throw failed(e);
    }
  }

  /** Copies a local file to the server; mode is ChannelSftp.OVERWRITE, RESUME or APPEND. */
  public void upload(String localPath, String remotePath, SftpProgressMonitor monitor, int mode)
      throws RemoteFileException {
    try {
      // monitor receives jsch's progress callbacks during the transfer.
      sftp().put(localPath, remotePath, monitor, mode);
    } catch (SftpException e) {
      throw failed(e);
    }
  }

  public void download(String remotePath, OutputStream target, SftpProgressMonitor monitor)
      throws RemoteFileException {
    try {
      sftp().get(remotePath, target, monitor);
    } catch (SftpException e) {
      throw failed(e);
    }
  }
}
