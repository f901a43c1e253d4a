package org.flow;

/** A failed check of values that a flow needs. */
public class FlowException extends RuntimeException {
  private static final long serialVersionUID = 1L;

  /** Throws when a value is missing. */
  public static void check(String[] values) {
    for (String value : values)
      if (value == null)
        throw new FlowException();
  }
}
