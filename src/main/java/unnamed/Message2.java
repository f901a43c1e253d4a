package unnamed;

/** A status message about a path. */
public class Message2 {
  String title;
  String path;
  String text;
  int kind;

  public Message2(String title, String path) {
    this.title = title;
    this.path = path;
  }

  public void setText(String text) {
    this.text = text;
  }

  public void setKind(int kind) {
    this.kind = kind;
  }
}
