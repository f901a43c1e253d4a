package unnamed;

import javax.swing.JDialog;

/** A window for settings, where the main-panel hot key does not act. */
public class SettingsWindow extends JDialog {
  private static final long serialVersionUID = 1L;
}
