package unnamed;

/** How charts are painted. */
public class RenderConfig {
  /** Graphs are painted through their ChartPainter (off screen, antialiased). */
  public static boolean usePainter = true;
  public static boolean enabled = true;
}
