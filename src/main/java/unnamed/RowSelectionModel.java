package unnamed;

/** Which column a striped table highlights: the first, the second, or none (0). */
public class RowSelectionModel {
  public static final int firstColumnMode = 1;
  public static final int secondColumnMode = 2;
  int selectionMode;

  public int getSelectionMode() {
    return selectionMode;
  }

  public void setSelectionMode(int selectionMode) {
    this.selectionMode = selectionMode;
  }
}
