package unnamed;

/** A panel that owns a message line and the buttons acting on it. */
public interface SearchOwner {
}
