package unnamed;

/** An event that AppContext hands to its observers. */
public class BaseRecord {
}
