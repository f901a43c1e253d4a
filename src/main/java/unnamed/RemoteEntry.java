package unnamed;

import com.jcraft.jsch.ChannelSftp;

/** One name of a remote folder's listing, with its attributes. */
public class RemoteEntry {
  final ChannelSftp.LsEntry entry;

  RemoteEntry(ChannelSftp.LsEntry entry) {
    this.entry = entry;
  }

  /** The name; a folder's ends with the separator, so that a name appended to it makes a path. */
  public String getName() {
    return entry.getFilename() + (entry.getAttrs().isDir() ? "/" : "");
  }

  public FileAttributes getAttributes() {
    return new FileAttributes(entry.getAttrs());
  }
}
