/*
 * Focus listener for a text component that schedules a FocusGainedTask on the event thread when
 * focus arrives from another component, unless the previous focus loss set the suppressed flag.
 * focusLost sets that flag, and the next focusGained reads it.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

class TextFocusListener implements FocusListener {
  boolean suppressed;
  final JTextComponent component;

  TextFocusListener(JTextComponent target) {
    this.component = target;
    suppressed = false;
  }

  @Override
  public void focusLost(FocusEvent evt) {
    String state = Document.getState();
    // The flag ends up false only when the search popup is hidden and a document state exists; a
    // visible popup or a null state both mark the loss as suppressed.
    if (!SearchUtils.getPopup().isVisible()) {
      suppressed = false;
      if (state != null)
        return;
    }
    suppressed = true;
  }

  @Override
  public void focusGained(FocusEvent evt) {
    boolean fromOtherComponent = (evt.getOppositeComponent() != null) &&
      !(evt.getOppositeComponent().getClass().equals(JRootPane.class));
    if (fromOtherComponent && SearchUtils.isTracked(component) && !suppressed)
      SwingUtilities.invokeLater(new FocusGainedTask(this));
  }
}
