package unnamed;

/**
 * A saved message: a name (what it is about, matched against the typed filter) and its text,
 * which starts as the name. The popups rank messages by score and priority.
 */
public class Message2 {
  String title;
  String name;
  String text;
  int kind;
  int relevance;
  boolean highlighted;
  double score;
  int uses;

  public Message2(String title, String name) {
    this.title = title;
    this.name = name;
    this.text = name;
  }

  public String getName() {
    return name;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public void setKind(int kind) {
    this.kind = kind;
  }

  public int getRelevance() {
    return relevance;
  }

  public void setRelevance(int relevance) {
    this.relevance = relevance;
  }

  public void setHighlighted(boolean highlighted) {
    this.highlighted = highlighted;
  }

  public void setScore(double score) {
    this.score = score;
  }

  /** How well the message matches the current filter, from 0 to 1. */
  public double score() {
    return score;
  }

  /** How often the message was chosen. */
  public double priority() {
    return uses;
  }

  @Override
  public String toString() {
    return text;
  }
}
