package unnamed;

/** Tab content known by a title. */
public class NamedContent extends EditorListener {
  private static final long serialVersionUID = 1L;

  String title;

  public String getTitle() {
    return title;
  }
}
