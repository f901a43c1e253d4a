package unnamed;

/** Closes a channel that was opened after its SessionManager closed. */
class CallbackTask implements Runnable {
  final SessionManager owner;
  final Callback channel;

  CallbackTask(SessionManager owner, Callback channel) {
    this.owner = owner;
    this.channel = channel;
  }

  public void run() {
    channel.disconnect();
  }
}
