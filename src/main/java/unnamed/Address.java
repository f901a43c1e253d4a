package unnamed;

/** Kept by PingStats by type only: nothing in the program reads or writes it yet. */
public class Address {
}
