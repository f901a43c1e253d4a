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

	public static void setStrings(String[] strings) {
		ChainedCheckedException.strings = strings;
	}

	/** Null, so that the loops that read it run to their end. */
	public static String getTag() {
		return null;
	}
}
