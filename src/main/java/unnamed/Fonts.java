package unnamed;

/** The same font set as FontSet, under the name some labels use. */
public class Fonts extends FontSet {
}
