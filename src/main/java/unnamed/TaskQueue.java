package unnamed;

import javax.swing.SwingUtilities;

/** Runs tasks later on the event thread, after the event being handled. */
class TaskQueue {
  void post(Runnable task) {
    SwingUtilities.invokeLater(task);
  }

  void submit(Runnable task) {
    post(task);
  }

  /** The queue itself, as ProjectCache asks for it. */
  TaskQueue getQueue() {
    return this;
  }
}
