package unnamed;

/** A marker object that a class sets when it has loaded. */
public class Holder {
}
