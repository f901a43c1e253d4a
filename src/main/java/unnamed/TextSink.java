package unnamed;

/** Hears the text written to an ObservablePrintStream. */
public interface TextSink {
  void onText(String text);
}
