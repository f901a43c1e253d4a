package unnamed;

/** A node of an options tree: the root, a folder of pages or a page. */
public class TypedNode extends LoadableNode {
  private static final long serialVersionUID = 1L;

  public enum Type { root, folder, leaf }

  final Type type;
  final String name;

  public TypedNode(Type type, String name) {
    super(name);
    this.type = type;
    this.name = name;
  }

  public Type getType() {
    return type;
  }

  public String getName() {
    return name;
  }
}
