package unnamed;

/** A count split in two parts, primary and secondary, as shares of their sum. */
public class TransferProgress {
  int primaryCount;
  int secondaryCount;

  public void set(int primary, int secondary) {
    primaryCount = primary;
    secondaryCount = secondary;
  }

  public int getPrimaryCount() {
    return primaryCount;
  }

  public int getPrimaryPercent() {
    return percent(primaryCount);
  }

  public int getSecondaryPercent() {
    return percent(secondaryCount);
  }

  private int percent(int n) {
    int total = primaryCount + secondaryCount;
    return total == 0 ? 0 : n * 100 / total;
  }
}
