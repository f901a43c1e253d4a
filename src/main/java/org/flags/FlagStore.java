package org.flags;

/** Holds the flags a dialog leaves behind once it is laid out. */
public class FlagStore {
	private static String[] flags;

	public static void store(String[] values) {
		flags = values;
	}
}
