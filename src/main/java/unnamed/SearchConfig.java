/*
 * Holds search tuning values as mutable static fields shared across the program, plus one
 * per-instance switch for whether typing drives the popup.
 */
package unnamed;

public class SearchConfig
{
	public static short mode = 0;
	public static int maxResults = 1000;
	public static boolean enabled = false;
	public static boolean closing = false;
	public static int bufferSize = 5 * 1024;
	public static int minPrefixLength = 5;
	public static int timeoutMillis = 300;
	public static boolean wrapAround = true;
	public static int pageSize = 100;
	public static float ratio = 0.7f;
	public static int maxRows = 10;

	public SearchConfig()
	{
	}

	/**
	 * Defaults to true; SettingCheckBoxListener stores the inverse of its check box here.
	 */
	boolean searchEnabled = true;

	/** Whether keys in a message line drive its popup list. */
	public boolean isSearchEnabled()
	{
		return searchEnabled;
	}

	public void setSearchEnabled(boolean searchEnabled)
	{
		this.searchEnabled = searchEnabled;
	}
}
