/*
 * Listens to a text document and reruns SearchPanel.applySearch on every insert, removal or
 * attribute change, so the search results follow each edit.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

// Forwards document change notifications to SearchPanel.
class DocumentChangeListener implements DocumentListener {
  final SearchPanel owner;

  DocumentChangeListener(SearchPanel owner) {
    this.owner = owner;
  }

  @Override
  public void insertUpdate(DocumentEvent e) {
    onChange();
  }

  @Override
  public void removeUpdate(DocumentEvent e) {
    onChange();
  }

  @Override
  public void changedUpdate(DocumentEvent e) {
    onChange();
  }

  /**
   * All three notifications funnel here, so a single one-character edit triggers exactly one
   * search.
   */
  private void onChange() {
    owner.applySearch();
  }
}
