package unnamed;

import java.io.File;

/** Where local files of the program go. */
public class RenderConfig {
  /** The projects folder that the side panel's folder tree shows. */
  public static String defaultPath = System.getProperty("user.home") + File.separator + "projects";
}
