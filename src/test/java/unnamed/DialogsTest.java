/*
 * Checks the build and execute dialogs, the output window, window activation, a tab's commit,
 * discard and lock buttons, disconnecting, and the chooser's cancel and the auto-save stop. One
 * main window is opened for all tests, and the application is started first only if no instance
 * exists yet. Each Swing step runs on the event thread through CoreTest.onEdt. Tools that run a
 * command end on their own, so finished polls from the test thread for the dialog that reports the
 * end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.CoreTest.CLICK;
import static unnamed.CoreTest.onEdt;

import java.awt.Window;
import java.awt.event.WindowEvent;

import org.junit.BeforeClass;
import org.junit.Test;

/** The tool dialogs and the helpers that show frames and windows. */
public class DialogsTest {
  /**
   * Shared by every test; its menu bar's build, execute and preferences dialogs are the ones
   * tested.
   */
  static MainWindow window;

  @BeforeClass
  public static void start() throws Exception {
    window = onEdt(() -> {
      // CoreTest may already have started the application in the same run, so it is started only
      // when no instance exists.
      if (AppContext.getInstance() == null)
        AppContext.start();
      MainWindow added = AppContext.getInstance().getWindows().addNew();
      added.showWindow();
      return added;
    });
  }

  /** Waits until the tool's run has ended and its message window has been shown. */
  static InfoDialog finished(ToolDialog tool) throws Exception {
    // Checks every 50 ms, up to 100 times, so a run has about five seconds to end before the test
    // fails with the output so far.
    for (int i = 0; i < 100; i++) {
      Thread.sleep(50);
      // Each check runs on the event thread, and only a visible InfoDialog owned by the tool
      // counts.
      InfoDialog shown = onEdt(() -> {
        for (Window owned : tool.getOwnedWindows())
          if (owned instanceof InfoDialog && owned.isVisible())
            return (InfoDialog) owned;
        return null;
      });
      if (shown != null)
        return shown;
    }
    throw new AssertionError("no end of run shown: " + tool.output.getText());
  }

  @Test
  public void buildRunsItsCommandAndShowsTheExitCode() throws Exception {
    BuildDialog build = window.tools.build;
    onEdt(() -> {
      build.showDialog();
      build.command.setText("echo built");
      // The build goes on after this call returns; the test waits for its end in finished.
      new BuildAction(build).actionPerformed(CLICK);
      return null;
    });
    InfoDialog info = finished(build);
    onEdt(() -> {
      assertTrue(build.isVisible());
      // The command's own output line comes right before the exit code line.
      assertTrue(build.output.getText(), build.output.getText().contains("built\nExit code 0"));
      info.dispose();
      return null;
    });
  }

  @Test
  public void executeAndHideHidesWhileItRunsAndAWrongFolderFails() throws Exception {
    ExecuteDialog execute = window.tools.execute;
    onEdt(() -> {
      execute.showDialog();
      // An empty command is refused at once, without a run, so the output can be checked straight
      // away.
      execute.command.setText("");
      new ExecuteAction(execute).actionPerformed(CLICK);
      assertEquals("No command given.\n", execute.output.getText());
      execute.command.setText("true");
      // A folder that does not exist makes the run fail, which the output reports with Failed: .
      execute.folder.setText("/no/such/folder");
      new ExecuteAndHideAction(execute).actionPerformed(CLICK);
      // The dialog must already be hidden here, before the run has ended.
      assertFalse(execute.isVisible());
      return null;
    });
    InfoDialog info = finished(execute);
    onEdt(() -> {
      assertTrue(execute.output.getText(), execute.output.getText().contains("Failed: "));
      info.dispose();
      // The folder is set back to the working directory so later runs do not start in the missing
      // folder.
      execute.folder.setText(System.getProperty("user.dir"));
      return null;
    });
  }

  @Test
  public void theOutputWindowShowsOverTheMainWindowAndAsksForItsArea() throws Exception {
    onEdt(() -> {
      javax.swing.JFrame frame = window.tools.preferences().modePanel.frame;
      AppContext.getInstance().getWindows().setCurrent(window);
      // The action must show the frame and also a visible SetupDialog owned by it.
      new ShowFrameCheckAction(window.tools, frame).actionPerformed(CLICK);
      assertTrue(frame.isVisible());
      boolean asked = false;
      for (Window owned : frame.getOwnedWindows())
        asked |= owned instanceof SetupDialog && owned.isVisible();
      assertTrue(asked);
      // The owned dialogs are disposed and the frame hidden, so later tests start without them.
      for (Window owned : frame.getOwnedWindows())
        owned.dispose();
      frame.setVisible(false);
      return null;
    });
  }

  @Test
  public void activationRegistersTheWindowAndMarksTheTime() throws Exception {
    onEdt(() -> {
      // openTime is cleared so the check below proves that activation set it.
      window.openTime = 0;
      // Each registered window listener is called directly with an activation event, without going
      // through the window system.
      for (java.awt.event.WindowListener listener : window.getWindowListeners())
        listener.windowActivated(new WindowEvent(window, WindowEvent.WINDOW_ACTIVATED));
      assertTrue(window.openTime > 0);
      assertEquals(window, AppContext.getInstance().getWindows().getLast());
      return null;
    });
  }

  @Test
  public void aTabCommitsDiscardsAndLocksItsText() throws Exception {
    onEdt(() -> {
      new NewItemAction(window.tabList).actionPerformed(CLICK);
      ItemBuilder tab = (ItemBuilder) window.tabList.getCurrentTab().getContent();
      TabObject object = window.getCurrentTabObject();
      javax.swing.JTextArea text = (javax.swing.JTextArea) ((javax.swing.JScrollPane) tab.getComponent(0))
          .getViewport().getView();
      text.setText("kept");
      // Options commits the text; the secondary button then throws away the later typing and
      // brings back the committed text.
      object.getOptions().doClick();
      text.setText("typed over");
      object.getSecondaryOptions().doClick();
      assertEquals("kept", text.getText());
      // The first toggle locks both buttons, makes this tab object the window's editor and stamps
      // its item's time; the second toggle unlocks them.
      new ToggleListener(object).actionPerformed(CLICK);
      assertFalse(object.getOptions().isEnabled() || object.getSecondaryOptions().isEnabled());
      assertEquals(object, window.editor);
      assertTrue(object.getItem().updatedAt > 0);
      new ToggleListener(object).actionPerformed(CLICK);
      assertTrue(object.getOptions().isEnabled());
      return null;
    });
  }

  @Test
  public void disconnectStartsTheSessionOver() throws Exception {
    onEdt(() -> {
      Session2 session = AppContext.getInstance().getSession();
      // Starting inactive and running shows that disconnecting flips both states, even with a null
      // argument.
      session.active = false;
      session.running = true;
      new DisconnectActionListener(null).actionPerformed(CLICK);
      assertTrue(session.isActive() && !session.isRunning());
      return null;
    });
  }

  @Test
  public void cancelEndsAChooserWithoutAChoiceAndStopEndsTheAutoSave() throws Exception {
    onEdt(() -> {
      ChooserDialog chooser = new ChooserDialog(window, "Choose", System.getProperty("user.dir"));
      // A result set to APPROVE beforehand must be replaced by RESULT_CANCEL.
      chooser.result = ChooserDialog.APPROVE;
      new CancelListener(chooser).actionPerformed(CLICK);
      assertEquals(ChooserDialog.RESULT_CANCEL, chooser.getResult());
      assertFalse(chooser.isVisible());
      chooser.dispose();
      AutoSaver saver = new AutoSaver();
      // StopTask is run directly rather than posted, and the saver must be off afterwards.
      new StopTask(saver).run();
      assertFalse(saver.isEnabled());
      return null;
    });
  }
}
