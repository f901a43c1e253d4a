package unnamed;

/** Fills a pooled SessionManager with SFTP channels for the transfers. */
class PollTask implements Runnable {
  static final int CHANNELS = 2;

  final SessionManager owner;

  PollTask(SessionManager owner) {
    this.owner = owner;
  }

  public void run() {
    try {
      for (int i = 0; i < CHANNELS; i++)
        owner.addPooledChannel();
    } catch (Exception e) {
      DebugLog.log("" + e);
    }
  }
}
