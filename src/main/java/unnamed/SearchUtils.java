package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.text.JTextComponent;

/** Text field helpers. */
public class SearchUtils {
  /** Selects the whole text when the field gets the focus. */
  public static void install(JTextComponent field) {
    field.addFocusListener(new FocusAdapter() {
      @Override
      public void focusGained(FocusEvent e) {
        field.selectAll();
      }
    });
  }
}
