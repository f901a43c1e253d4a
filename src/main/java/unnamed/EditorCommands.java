package unnamed;

/** The commands of a document tab, run on its view. */
public class EditorCommands {
  final ItemBuilder view;

  public EditorCommands(ItemBuilder view) {
    this.view = view;
  }
}
