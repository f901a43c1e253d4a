package unnamed;

/** The commands of a text editor. */
public class EditorCommands {
}
