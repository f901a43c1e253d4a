/*
 * Keeps Documents by id and relays their events to registered listeners. It also tracks absolute
 * file paths, per-path modification times and per-category numeric indexes. addDocument makes this
 * dispatcher the document's listener, so the document's later events arrive in onEvent and pass
 * through dispatch, like the TYPE_NEW event that addDocument raises itself. Categories are
 * lower-cased before every lookup.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Dispatcher implements EventListener {
    HashMap<Integer, Document> documents = new HashMap<>();
    /**
     * Incremented once per addDocument call, even when the id replaces an existing entry.
     */
    int documentCount = 0;
    int limit = 3;
    ArrayList<EventListener> listeners = new ArrayList<>();
    ExecutorService executor = Executors.newFixedThreadPool(RenderConfig.threadCount);
    HashSet<String> paths = new HashSet<>();
    /**
     * Maps each lower-cased category to keys of the form prefix_name and their indexes.
     */
    HashMap<String, HashMap<String, Integer>> indexes = new HashMap<>();
    HashMap<String, Long> modifiedTimes = new HashMap<>();

    /**
     * Creates the category map on first use and overwrites any earlier index stored for the same
     * key.
     */
    public void putIndex(String category, String name, DocumentItem item, int index) {
        category = category.toLowerCase();
        String key = item.getPrefix() + "_" + name;
        HashMap<String, Integer> indexByKey = indexes.get(category);
        if (indexByKey == null) {
            indexByKey = new HashMap<>();
            indexes.put(category, indexByKey);
        }
        indexByKey.put(key, index);
    }

    /**
     * Returns the category's current size as the next index. In verbose mode a key that is already
     * present returns its stored index. Otherwise that key is reassigned: with a→0 and b→1,
     * allocating a stores and returns 2, and a new key c would then also get 2.
     */
    public int allocateIndex(String category, String name, DocumentItem item) {
        boolean verbose = SessionManager.isVerbose();
        category = category.toLowerCase();
        HashMap<String, Integer> indexByKey = indexes.get(category);

        if (indexByKey == null) {
            indexByKey = new HashMap<>();
            indexes.put(category, indexByKey);
        }
        String key = item.getPrefix() + "_" + name;

        if (indexByKey.containsKey(key)) {
            int value = indexByKey.get(key);
            if (verbose) {
                return value;
            }
        }
        int index = indexByKey.size();
        indexByKey.put(key, index);
        return index;
    }

    public void addPath(String path) {
        path = (new File(path)).getAbsolutePath();
        paths.add(path);
    }

    public void removePath(String path) {
        path = (new File(path)).getAbsolutePath();
        paths.remove(path);
    }

    /**
     * Drops the path from the tracked set and stamps the current time, which getModifiedTime
     * returns; paths never recorded there give 0.
     */
    public void recordModified(String path) {
        path = (new File(path)).getAbsolutePath();
        paths.remove(path);
        modifiedTimes.put(path, System.currentTimeMillis());
    }

    public long getModifiedTime(String path) {
        path = (new File(path)).getAbsolutePath();
        long time = 0;
        if (modifiedTimes.containsKey(path)) {
            time = modifiedTimes.get(path);
        }
        return time;
    }

    public boolean containsPath(String path) {
        path = (new File(path)).getAbsolutePath();
        return paths.contains(path);
    }

    public synchronized void addDocument(Document document) {
        documents.put(document.getId(), document);
        ++documentCount;
        document.setListener(this);
        Event event = new Event(document, Event.TYPE_NEW);
        dispatch(event);
    }

    Document getDocument(int id) {
        return documents.get(id);
    }

    @Override
    public synchronized void onEvent(Event element) {
        dispatch(element);
    }

    /**
     * Without verbose mode only the first listener sees the event, because the loop returns after
     * it; in verbose mode every listener runs in the order it was added.
     */
    void dispatch(Event event) {
        boolean verbose = SessionManager.isVerbose();
        Iterator<EventListener> it = listeners.iterator();
        while (it.hasNext()) {
            EventListener next = it.next();
            next.onEvent(event);
            if (!verbose) {
                return;
            }
        }
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public void setExecutor(ExecutorService executor) {
        this.executor = executor;
    }

}
