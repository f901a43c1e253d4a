package unnamed;

import java.io.File;

/** How charts are painted, and where local files of the program go. */
public class RenderConfig {
  /** Graphs are painted through their ChartPainter (off screen, antialiased). */
  public static boolean usePainter = true;
  public static boolean enabled = true;
  /** Threads of the document dispatcher's executor. */
  public static int threadCount = Runtime.getRuntime().availableProcessors();
  /** The projects folder that the side panel's folder tree shows. */
  public static String defaultPath = System.getProperty("user.home") + File.separator + "projects";
  /** Scratch files, such as the empty file a new remote file is made from. */
  public static final String tempDir = System.getProperty("java.io.tmpdir");
  /** Local copies of remote files opened for editing. */
  public static String OUTPUT_DIR = System.getProperty("java.io.tmpdir") + File.separator + "remote-files";
}
