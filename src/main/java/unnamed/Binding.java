package unnamed;

/** What a session event is about. */
public class Binding {
}
