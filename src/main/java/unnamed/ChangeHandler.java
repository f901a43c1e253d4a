package unnamed;

/** Told of changes to a text editor's text. */
public interface ChangeHandler {
}
