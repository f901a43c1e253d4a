/*
 * Collects characters on a screen line from a fixed start column, tracking the column just past
 * the run's end.
 */
package unnamed;

/** A run of characters on a screen line, from its start column on. */
public class TextRun {
  final int startColumn;
  int endColumn;
  ScreenLine line;
  final StringBuilder text = new StringBuilder();

  public TextRun(int startColumn) {
    this.startColumn = startColumn;
    this.endColumn = startColumn;
  }

  public void setLine(ScreenLine line) {
    this.line = line;
  }

  public void extendTo(int column) {
    endColumn = column;
  }

  public void appendChar(char ch, boolean isDoubleWidth) {
    text.append(ch);
    // The end is recomputed from the length, and only the latest character's width counts.
    // Example: start 5, "a" gives 6, then a double-width char gives 8.
    endColumn = startColumn + text.length() + (isDoubleWidth ? 1 : 0);
  }

  public int getStartColumn() {
    return startColumn;
  }

  public String getText() {
    return text.toString();
  }
}
