package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import javax.swing.SwingUtilities;

/** Runs a tool's command line and hands each printed line, then the exit code, to the tool. */
class BackgroundWorker implements Runnable {
  final ToolDialog dialog;
  final ProcessBuilder builder;
  /** Run once the command has ended. */
  Runnable done = new IdleRunnable(this);

  BackgroundWorker(ToolDialog dialog, String[] command, File folder) {
    this.dialog = dialog;
    builder = new ProcessBuilder(command).directory(folder).redirectErrorStream(true);
  }

  @Override
  public void run() {
    String result;
    try {
      Process process = builder.start();
      BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
      for (String line; (line = reader.readLine()) != null;) {
        String printed = line;
        SwingUtilities.invokeLater(() -> dialog.output.append(printed + "\n"));
      }
      result = "Exit code " + process.waitFor();
    } catch (Exception e) {
      result = "Failed: " + e.getMessage();
    }
    String text = result;
    SwingUtilities.invokeLater(() -> dialog.finished(text));
    done.run();
  }
}
