package unnamed;

/** A folder of a PathNavigator that was selected or listed again. */
public class TreeEvent {
  public static final int TYPE_SELECT = 1;
  public static final int TYPE_REFRESH = 2;

  final int type;
  final TreeFolderEntry node;
  boolean consumed;

  TreeEvent(int type, TreeFolderEntry node) {
    this.type = type;
    this.node = node;
  }

  public int getType() {
    return type;
  }

  public TreeFolderEntry getNode() {
    return node;
  }

  public void consume() {
    consumed = true;
  }
}
