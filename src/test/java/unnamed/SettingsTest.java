/*
 * Opens one extra main window once per class and, through it, checks the settings store, the
 * preference pages, the display-mode panel and the output panel's clear button. All Swing work
 * runs on the event thread through onEdt. The tests share the static window and the AppContext, so
 * state one test changes can be seen by later tests. For that reason the mode test sets the
 * primary screen back to 0 × 0 before it ends.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.CoreTest.CLICK;
import static unnamed.CoreTest.onEdt;

import java.awt.Window;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/** The settings file, the preference pages and the display mode, as a main window reaches them. */
public class SettingsTest {
  /**
   * The window every test here works through; it is created once, on the event thread.
   */
  static MainWindow window;

  @BeforeClass
  public static void start() throws Exception {
    window = onEdt(() -> {
      // The context may already have been started by another test class.
      if (AppContext.getInstance() == null)
        AppContext.start();
      MainWindow added = AppContext.getInstance().getWindows().addNew();
      added.showWindow();
      return added;
    });
  }

  static AppSettings settings() {
    return AppContext.getInstance().getSettings();
  }

  @Test
  public void theNamelessSettingsFileAnswersEmptyAndSavingGoesOn() throws Exception {
    // With a nameless settings file, reads return "", a key that is not known is not kept, and
    // saving does not throw.
    assertEquals("", Settings.file.getPath());
    assertEquals("", Settings.get("option"));
    Settings.set("no such key", "x");
    assertEquals("", Settings.get("no such key"));
    Settings.save(AppSettings.KEYS);
    AppSettings fresh = new AppSettings();
    assertFalse(fresh.is("option"));
  }

  @Test
  public void checkboxesFlipTheirOptionsAndTheStatusPageReloadsThem() throws Exception {
    PreferencesDialog preferences = window.tools.preferences();
    onEdt(() -> {
      preferences.showDialog();
      for (javax.swing.JCheckBox box : new javax.swing.JCheckBox[] { preferences.settingsPanel.toggleBox,
          preferences.settingsPanel.enableBox, preferences.settingsPanel.hideBox,
          preferences.settingsPanel.showBox, preferences.statusPanel.optionBox })
        box.doClick();
      // Running the status page's action reloads its text from the current settings.
      new RunLaterAction(preferences.statusPanel).actionPerformed(CLICK);
      return null;
    });
    String status = onEdt(() -> preferences.statusPanel.status.getText());
    for (String key : new String[] { "toggleOption", "enableOption", "hideOption", "showOption", "option" })
      assertTrue(status, status.contains(key + "=true"));
    assertFalse(SettingsPanel.getCheckFlag());
    onEdt(() -> {
      // After unchecking the box, applyChanges writes the option back and the page shows it as
      // false.
      preferences.statusPanel.optionBox.doClick();
      preferences.statusPanel.applyChanges();
      assertTrue(preferences.statusPanel.status.getText().contains("option=false"));
      return null;
    });
  }

  @Test
  public void disableSearchTurnsSearchOffAndBackOn() throws Exception {
    onEdt(() -> {
      javax.swing.JCheckBox box = new javax.swing.JCheckBox();
      // The listener ties the box to search: checked turns search off and unchecked turns it back
      // on.
      SettingCheckBoxListener listener = new SettingCheckBoxListener(window.tools.preferences(), box);
      box.setSelected(true);
      listener.actionPerformed(CLICK);
      assertFalse(AppContext.current().settings().isSearchEnabled());
      box.setSelected(false);
      listener.actionPerformed(CLICK);
      assertTrue(AppContext.current().settings().isSearchEnabled());
      return null;
    });
  }

  @Test
  public void eachModeAppliesAndAWindowWithoutAreaAsksForIt() throws Exception {
    ModePanel panel = window.tools.preferences().modePanel;
    DisplaySetupDialog setup = onEdt(() -> {
      window.tools.preferences().showDialog();
      panel.lineButton.doClick();
      assertEquals(ModePanel.MODE_LINE, panel.mode);
      assertTrue(panel.line.isVisible());
      panel.windowButton.doClick();
      assertEquals(ModePanel.MODE_WINDOW, panel.mode);
      assertTrue(panel.frame.isVisible());
      // In window mode the output area is sized to Screens.WINDOW_LINES rows.
      assertEquals(Screens.WINDOW_LINES, panel.output.text.getRows());
      // Window mode opens a setup dialog owned by the preferences dialog when no display area is
      // set; it is returned for the next steps.
      for (Window owned : window.tools.preferences().getOwnedWindows())
        if (owned instanceof DisplaySetupDialog && owned.isVisible())
          return (DisplaySetupDialog) owned;
      return null;
    });
    onEdt(() -> {
      assertEquals("Display: window, 10 line(s)", panel.line.getText());
      // An empty width is refused, so the dialog stays open and the screen width stays 0.
      setup.width.setText("");
      setup.apply();
      assertTrue(setup.isVisible());
      assertEquals(0, AppContext.current().screens().primary().width());
      setup.width.setText("320");
      setup.height.setText("200");
      // A complete size is applied, the dialog closes and the frame takes the 200 height.
      setup.apply();
      assertFalse(setup.isVisible());
      assertEquals(320, AppContext.current().screens().primary().width());
      assertEquals(200, panel.frame.getHeight());
      panel.offButton.doClick();
      assertEquals(ModePanel.MODE_OFF, panel.mode);
      // Applying with the mode off hides the display frame.
      new ApplyAction(window.tools).actionPerformed(CLICK);
      assertFalse(panel.frame.isVisible());
      // Resets the shared screen size so later tests start without a display area.
      AppContext.current().screens().primary().setSize(0, 0);
      return null;
    });
  }

  @Test
  public void closingKeepsTheDividerAndTheNextWindowsPreferencesRestoreIt() throws Exception {
    onEdt(() -> {
      PreferencesDialog preferences = window.tools.preferences();
      preferences.showDialog();
      preferences.split.setDividerLocation(150);
      // Closing the dialog stores the divider position in the shared state.
      new CloseDialogListener2(preferences).actionPerformed(CLICK);
      assertFalse(preferences.isVisible());
      assertEquals(150, preferences.state.getDividerLocation());
      return null;
    });
    PreferencesDialog next = onEdt(() -> {
      MainWindow other = AppContext.getInstance().getWindows().addNew();
      other.tools.preferences().showDialog();
      return other.tools.preferences();
    });
    // An empty invokeAndWait lets the new dialog's queued restore run before the divider is read.
    SwingUtilities.invokeAndWait(() -> { });
    assertEquals(150, (int) onEdt(() -> next.split.getDividerLocation()));
  }

  @Test
  public void anArchiveTurnsTheOutputsActionOffUntilARestore() throws Exception {
    OutputPanel output = window.tools.preferences().modePanel.output;
    // An archive event turns the output panel's clear button off, and a folder-restored event
    // turns it back on.
    AppContext.getInstance().publish(new NamedRecord("p", NamedRecord.ARCHIVED, -1));
    assertFalse(onEdt(() -> output.clearButton.isEnabled()));
    AppContext.getInstance().publish(new NamedRecord("", NamedRecord.FOLDER_RESTORED, -1));
    assertTrue(onEdt(() -> output.clearButton.isEnabled()));
  }
}
