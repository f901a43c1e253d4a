package unnamed;

/** How much of a capacity is used: a name, the used and the total amount. */
public class CapacityCounter {
  final String name;
  long used;
  long total;

  public CapacityCounter(String name, long used, long total) {
    this.name = name;
    this.used = used;
    this.total = total;
  }

  public String getName() {
    return name;
  }

  public long getUsed() {
    return used;
  }

  public long getTotal() {
    return total;
  }

  @Override
  public String toString() {
    return used + " / " + total;
  }
}
