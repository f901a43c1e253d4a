package unnamed;

import javax.swing.text.JTextComponent;

/** A tab's text commands: commit keeps the text as saved, discard puts the saved text back. */
class EditorCommands {
  final JTextComponent text;
  String saved = "";
  /** The tab's object, which reads its file again. */
  TabObject view;

  EditorCommands(JTextComponent text) {
    this.text = text;
  }

  void commit() {
    saved = text.getText();
  }

  void discard() {
    text.setText(saved);
  }
}
