/*
 * Keeps two sample lists of equal length under one lock, trimmed to a maximum as pairs are added.
 * The getters return copies, so callers iterate without holding the lock.
 */
package unnamed;

import java.util.ArrayList;

/** Two series of samples taken together, one pair each time, under a label. */
public class SampleSeries {
  String label = "";
  final ArrayList<Long> primarySamples = new ArrayList<>();
  final ArrayList<Long> secondarySamples = new ArrayList<>();

  public String getLabel() {
    return label;
  }

  public synchronized void add(long primary, long secondary, int max) {
    primarySamples.add(primary);
    secondarySamples.add(secondary);
    // Only the oldest pair is dropped per add: with max 3, a fourth add removes the first pair,
    // but lowering max later takes several adds to shrink the lists.
    if (primarySamples.size() > max) {
      primarySamples.remove(0);
      secondarySamples.remove(0);
    }
  }

  public synchronized ArrayList<Long> getPrimarySamples() {
    return new ArrayList<>(primarySamples);
  }

  public synchronized ArrayList<Long> getSecondarySamples() {
    return new ArrayList<>(secondarySamples);
  }

  public synchronized void clear() {
    primarySamples.clear();
    secondarySamples.clear();
  }
}
