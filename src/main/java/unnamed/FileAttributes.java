package unnamed;

import com.jcraft.jsch.SftpATTRS;

/** A remote file's attributes, as SFTP reports them. */
public class FileAttributes {
  final SftpATTRS attrs;

  FileAttributes(SftpATTRS attrs) {
    this.attrs = attrs;
  }

  public boolean isDirectory() {
    return attrs.isDir();
  }

  public boolean isFile() {
    return attrs.isReg();
  }

  public boolean isLink() {
    return attrs.isLink();
  }

  public long getSize() {
    return attrs.getSize();
  }

  /** Seconds since 1970. */
  public int getModifiedTime() {
    return attrs.getMTime();
  }

  /** The mode: type and permission bits. */
  public int getPermissions() {
    return attrs.getPermissions();
  }

  public int getOwner() {
    return attrs.getUId();
  }

  public int getGroup() {
    return attrs.getGId();
  }

  public int getFlags() {
    return attrs.getFlags();
  }
}
