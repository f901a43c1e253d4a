package unnamed;

/** A similarity of two strings, from 0 (nothing alike) to 1 (equal). */
public interface StringMetric {
  double score(String string1, String string2);
}
