package unnamed;

import java.io.File;

/** Where local files of the program go. */
public class RenderConfig {
  /** Scratch files, such as the empty file a new remote file is created from. */
  public static final String tempDir = System.getProperty("java.io.tmpdir");
  /** Local copies of remote files opened for editing. */
  public static final String OUTPUT_DIR = System.getProperty("java.io.tmpdir") + File.separator + "remote-files";
}
