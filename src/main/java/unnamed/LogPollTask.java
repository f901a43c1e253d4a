package unnamed;

/** Fills the pool of a SessionManager that has just (re)connected. */
class LogPollTask extends PollTask {
  LogPollTask(SessionManager owner) {
    super(owner);
  }
}
