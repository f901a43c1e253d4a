package unnamed;

import java.util.ArrayList;
import java.util.Collections;

/** Saves the store's changed projects, the latest used first, every 30 s (AutoSaveTask). */
public class AutoSaver {
  boolean running = true;
  /** A timer of the runs where one drives them; the runs here are scheduled, so there is none. */
  javax.swing.Timer worker;
  /** What the last run saved, the latest first. */
  final ArrayList<SavedState> saved = new ArrayList<SavedState>();

  public boolean isEnabled() {
    return running;
  }

  /** Starts the runs: the first one after 30 s. */
  void start() {
    AppContext.scheduler.schedule(new AutoSaveTask(this), 30000);
  }

  /** Saves the changed projects on the event thread, and runs again after the delay in ms. */
  public void save(long delay) {
    javax.swing.SwingUtilities.invokeLater(this::saveChanged);
    AppContext.scheduler.schedule(new AutoSaveTask(this), delay);
  }

  void saveChanged() {
    ProjectCache store = AppContext.getInstance().getFolderManager();
    ArrayList<SavedState> states = new ArrayList<SavedState>();
    for (DocumentItem item : store.listProjects())
      if (item.changed)
        states.add(new SavedState(item));
    Collections.sort(states, new KeyTimeComparator(this));
    for (SavedState state : states) {
      state.item.changed = false;
      store.saveProject(state.item);
    }
    saved.clear();
    saved.addAll(states);
  }
}
