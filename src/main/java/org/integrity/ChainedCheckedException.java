package org.integrity;

/**
 * An exception that callers catch and rethrow; unchecked, since they rethrow it without a
 * throws clause.
 */
public class ChainedCheckedException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	private static String[] strings;

	public static String[] getStrings() {
		return strings;
	}

	/** Null: FileBrowserPanel keeps the ready flag its static block set. */
	public static ChainedCheckedException current() {
		return null;
	}

	public static void setStrings(String[] strings) {
		ChainedCheckedException.strings = strings;
	}
}
