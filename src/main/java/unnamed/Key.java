/*
 * Mutable record of a name, id, path, timestamp and dirty flag, plus a hash fixed at construction.
 * Setters change the fields but never the hash, so getHash keeps reflecting the constructor's
 * values.
 */
package unnamed;

public class Key {
    String name;
    int id;
    int hash;
    String path;
    /**
     * Stays -1 until setTime is called.
     */
    long time = -1;
    boolean dirty;

    Key(String name, int id, String path) {
        this.name = name;
        this.id = id;
        this.path = path;
        // The hash is taken from the concatenation of path, name and id: path "/a", name "b" and
        // id 3 hash the string "/ab3".
        this.hash = (path + name + id).hashCode();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getHash() {
        return hash;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
