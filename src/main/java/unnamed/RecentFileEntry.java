package unnamed;

/**
 * Mutable holder for one recent file's path, display name and tooltip text, with plain getters and
 * setters; the package-private constructor leaves all three fields null until they are set.
 */
public class RecentFileEntry {

    String path;
    String name;
    String tooltip;

    RecentFileEntry() {
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTooltip() {
        return this.tooltip;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }
}
