/*
 * Holds a path, label and options string, and derives a numeric mode from the options' first
 * character when constructed, setting the debug or list flag to match; getters and setters then
 * expose the results.
 */
package unnamed;

public class OptionParser {

  String label;
  String path;
  String options;

  public static int OPT_DASH = 1;
  public static int OPT_DEBUG = 2;
  public static int OPT_LIST = 3;
  public static int OPT_SOURCE = 4;
  public static int OPT_CLASSPATH = 5;
  public static int OPT_BATCH = 6;

  /**
   * Stays 0 when the options start with none of the six letters, including an empty string.
   */
  int mode = 0;
  boolean debug = false;
  boolean list = false;
  boolean quiet = false;
  String outputFile;

  OptionParser(String aPath, String aLabel, String someOptions) {
    this(aPath, aLabel, someOptions, null);
  }

  /**
   * Both aPath and someOptions must be non-null, since methods are called on them directly.
   */
  OptionParser(String aPath, String aLabel, String someOptions, String outputFile) {
    path = aPath;
    label = aLabel;
    options = someOptions;

    int lastPathLength = aPath.lastIndexOf("/");

    // lastIndexOf returns -1 when there is no slash, so the clamp keeps the substring starting at
    // 0.
    if (0 > lastPathLength) {
      lastPathLength = 0;
    }

    String appName = aPath.substring(lastPathLength);

    // The mode is chosen by the first character of the options string
    if (someOptions.startsWith("d")) {
      mode = OPT_DEBUG;
      debug = true;
    } else if (someOptions.startsWith("l")) {
      mode = OPT_LIST;
      list = true;
      // The output file is stored only in list mode; otherwise getOutputFile returns null.
      this.outputFile = outputFile;
    } else if (someOptions.startsWith("-")) {
      mode = OPT_DASH;
    } else if (someOptions.startsWith("s")) {
      mode = OPT_SOURCE;
    } else if (someOptions.startsWith("c")) {
      mode = OPT_CLASSPATH;
    } else if (someOptions.startsWith("b")) {
      mode = OPT_BATCH;
    }
  }

  public String getLabel() {
    return label;
  }

  public String getPath() {
    return path;
  }

  public String getOptions() {
    return options;
  }

  /**
   * Changing the options later does not recompute mode or the flags.
   */
  public void setOptions(String options) {
    this.options = options;
  }

  public boolean isDebug() {
    return debug;
  }

  public int getMode() {
    return mode;
  }

  /**
   * The debug and list flags keep their constructor values when the mode is changed here.
   */
  public void setMode(int mode) {
    this.mode = mode;
  }

  public String getOutputFile() {
    return outputFile;
  }

  public boolean isQuiet() {
    return quiet;
  }

  public void setQuiet(boolean quiet) {
    this.quiet = quiet;
  }
}
