/*
 * Mutable event holding a source Document, a type code from the TYPE_ constants and a handled
 * flag; Dispatcher creates TYPE_NEW events when documents are added.
 */
package unnamed;

public class Event {
    public static int TYPE_NEW = 100, TYPE_LOAD = 101, TYPE_SAVE = 102, TYPE_CLOSE = 103, TYPE_SELECT = 122, TYPE_UPDATE = 130, TYPE_ERROR = 201;

    int type;
    Document source;
    /**
     * Starts false and changes only through setHandled.
     */
    boolean handled;

    public Event(Document source, int type) {
        this.source = source;
        this.type = type;
    }

    public Document getSource() {
        return source;
    }

    public void setSource(Document source) {
        this.source = source;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }
}
