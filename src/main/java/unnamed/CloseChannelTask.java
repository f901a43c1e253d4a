package unnamed;

/** Closes a channel that was opened after its SessionManager closed. */
class CloseChannelTask implements Runnable {
  final SessionManager owner;
  final SftpChannel channel;

  CloseChannelTask(SessionManager owner, SftpChannel channel) {
    this.owner = owner;
    this.channel = channel;
  }

  public void run() {
    channel.disconnect();
  }
}
