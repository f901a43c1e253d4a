package unnamed;

/** A numbered channel of a ping monitor's statistics. */
public class Channel {
  int id;

  public void setId(int id) {
    this.id = id;
  }
}
