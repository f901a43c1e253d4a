package unnamed;

/** The object a camera belongs to. */
public interface Owner {
}
