package unnamed;

/**
 * A proxy the program can connect through: its id, kind (width: SOCKS version), host (title), port
 * (height), user (label) and password (caption).
 */
public class Options {
	/** The kind of a SOCKS5 proxy. */
	public static final int maxItems = 5;
	/** The kind of a SOCKS4 proxy. */
	public static final int defaultSize = 4;

	final String id;
	final int width;
	final String title;
	final int height;
	final String label;
	final String caption;

	public Options(String id, int width, String title, int height, String label, String caption) {
		this.id = id;
		this.width = width;
		this.title = title;
		this.height = height;
		this.label = label;
		this.caption = caption;
	}

	public String getId() {
		return id;
	}

	public int getWidth() {
		return width;
	}

	public String getTitle() {
		return title;
	}

	public int getHeight() {
		return height;
	}

	public String getLabel() {
		return label;
	}

	public String getCaption() {
		return caption;
	}
}
