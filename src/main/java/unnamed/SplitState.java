package unnamed;

/** A divider location as the settings keep it under key; -1 when none is saved. */
class SplitState {
  final String key;

  SplitState(String key) {
    this.key = key;
  }

  int getDividerLocation() {
    String saved = AppContext.getInstance().getSettings().values.getProperty(key);
    return saved.isEmpty() ? -1 : Integer.parseInt(saved);
  }

  void save(int location) {
    AppContext.getInstance().getSettings().set(key, location);
    AppContext.getInstance().saveSettings();
  }
}
