package unnamed;

/** Hears the text written to a CapturingPrintStream. */
public interface PrintStreamListener {
  void onText(CapturingPrintStream stream, String text);
}
