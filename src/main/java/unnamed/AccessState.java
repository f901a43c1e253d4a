package unnamed;

/** Whether the program is unlocked. No key is made for it: it stays locked. */
public class AccessState {
  public boolean isUnlocked() {
    return false;
  }
}
