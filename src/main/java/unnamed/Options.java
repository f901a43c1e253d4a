package unnamed;

/**
 * A set of options under an id, enabled or not; for a proxy, its kind (width: SOCKS version), host
 * (title), port (height), user (label) and password (caption).
 */
public class Options {
  /** The kind of a SOCKS5 proxy. */
  public static final int maxItems = 5;
  /** The kind of a SOCKS4 proxy. */
  public static final int defaultSize = 4;

  final String id;
  boolean enabled;
  int width;
  String title;
  int height;
  String label;
  String caption;

  public Options(String id) {
    this.id = id;
  }

  public Options(String id, int width, String title, int height, String label, String caption) {
    this(id);
    this.width = width;
    this.title = title;
    this.height = height;
    this.label = label;
    this.caption = caption;
  }

  public String getId() {
    return id;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public int getWidth() {
    return width;
  }

  public String getTitle() {
    return title;
  }

  public int getHeight() {
    return height;
  }

  public String getLabel() {
    return label;
  }

  public String getCaption() {
    return caption;
  }
}
