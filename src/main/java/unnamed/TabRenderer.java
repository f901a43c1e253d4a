package unnamed;

/** Paints a tab panel's tabs in a style of its own; the panel holds one only if it is given. */
public interface TabRenderer {
}
