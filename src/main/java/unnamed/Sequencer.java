package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs the transfer jobs the dispatcher tells of one after the other, and uploads a local copy
 * again each time it is saved (AppContext.links maps a copy to its upload).
 */
public class Sequencer implements EventListener {
  final ExecutorService runner = Executors.newSingleThreadExecutor(AppContext.Worker::daemon);
  final ScheduledExecutorService watcher = Executors.newSingleThreadScheduledExecutor(AppContext.Worker::daemon);
  final ArrayList<Document> documents = new ArrayList<Document>();
  final HashMap<String, Long> watched = new HashMap<String, Long>();

  Sequencer() {
    watcher.scheduleWithFixedDelay(this::uploadSaved, 1, 1, TimeUnit.SECONDS);
  }

  public synchronized void add(Document document) {
    documents.add(document);
    runner.execute(document);
  }

  /** Watches a local copy for saves, from its time of now. */
  public synchronized void watch(String path) {
    watched.put(path, new File(path).lastModified());
  }

  synchronized void uploadSaved() {
    for (String path : watched.keySet()) {
      long modified = new File(path).lastModified();
      Document upload = AppContext.current().links().get(path);
      if (modified != watched.get(path) && upload != null) {
        watched.put(path, modified);
        add(upload);
      }
    }
  }

  /** Runs each new document the dispatcher tells of. */
  @Override
  public void onEvent(Event event) {
    if (event.getType() == Event.TYPE_NEW)
      add(event.getSource());
  }
}
