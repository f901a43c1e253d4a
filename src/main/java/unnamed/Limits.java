package unnamed;

/** Limits of the unlicensed program. */
public class Limits {
  /** Rows counted from the end of a popup list that may be picked without a licence. */
  public static final int ROW_LIMIT = 10;
  /** The project store's folder: the one the side panel's folder tree shows. */
  public static String projectsDir = RenderConfig.defaultPath;
  /** Where purgeOldBackups copies the store to, the date appended. */
  public static String backupDir = projectsDir + "-";
}
