/*
 * Builds a one-column settings page of four option checkboxes, each ticked from the saved setting
 * named by its key and handed to its own listener. An auto-save checkbox below them starts or
 * stops the shared AutoSaver.
 */
package unnamed;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/** The settings page: checkboxes that each flip and save one option. */
class SettingsPanel extends JPanel {
  private static final long serialVersionUID = 1L;
  /** Flipped only while ChainedCheckedException.getChecks() is set, which it never is here. */
  static boolean checkFlag;

  /**
   * Field initializers run before the constructor body, so these boxes exist when it adds them.
   */
  final JCheckBox toggleBox = box("Toggle option", "toggleOption");
  final JCheckBox enableBox = box("Enable option", "enableOption");
  final JCheckBox hideBox = box("Hide option", "hideOption");
  final JCheckBox showBox = box("Show option", "showOption");

  SettingsPanel() {
    super(new MigLayout("wrap 1"));
    add(toggleBox);
    add(enableBox);
    add(hideBox);
    add(showBox);
    toggleBox.addActionListener(new ToggleSettingListener(this, toggleBox));
    enableBox.addActionListener(new EnableSettingListener(this, enableBox));
    hideBox.addActionListener(new HideSettingListener(this, hideBox));
    showBox.addActionListener(new ShowSettingListener(this, showBox));
    AutoSaver saver = AppContext.getInstance().autoSaver;
    JCheckBox autoSave = new JCheckBox("Auto-save every 30 s", saver.isEnabled());
    autoSave.addActionListener(e -> {
      // Stopping is handed to AppContext.scheduler as a StopTask rather than done on this thread.
      if (!autoSave.isSelected())
        AppContext.scheduler.execute(new StopTask(saver));
      else if (!saver.running) {
        // The running check keeps a tick from starting a saver that already runs.
        saver.running = true;
        saver.start();
      }
    });
    add(autoSave);
  }

  static JCheckBox box(String text, String key) {
    return new JCheckBox(text, AppContext.getInstance().getSettings().is(key));
  }

  static boolean getCheckFlag() {
    return checkFlag;
  }

  static void setCheckFlag(boolean flag) {
    checkFlag = flag;
  }
}
