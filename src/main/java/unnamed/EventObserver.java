package unnamed;

/** Receives the events AppContext publishes. */
public interface EventObserver {
  void onEvent(BaseRecord event);
}
