/*
 * A checked exception whose no-argument stack trace printing does nothing; it also holds a static
 * ChainedCheckedException array that any caller can read or replace.
 */
package unnamed;

import org.integrity.ChainedCheckedException;

/**
 * Exception whose stack trace is never printed
 */
public class QuietException extends Exception {
    private static final long serialVersionUID = 6605246163901932446L;
    String message;
	private static ChainedCheckedException[] knownTypes;

	static {
		if (getKnownTypes() != null) {
			setKnownTypes(new ChainedCheckedException[2]);
		}
	}

    QuietException() {
    }
    /**
     * Only this overload is silenced; the PrintStream and PrintWriter overloads are inherited
     * unchanged.
     */
    @Override
    public void printStackTrace() {
    }

	public static void setKnownTypes(ChainedCheckedException[] knownTypes) {
		QuietException.knownTypes = knownTypes;
	}

public static ChainedCheckedException[] getKnownTypes() {
		return knownTypes;
	}
}
