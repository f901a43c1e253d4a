package unnamed;

import java.io.InputStream;

import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

/**
 * A session a tab works through: running, or pending while it starts. An SSH session is handed
 * on to jsch; a session that SessionManager.execute returns runs one command on it: start, read
 * its output, wait for it, close.
 */
public class Session2 {
  boolean running;
  boolean pending;
  boolean active = true;
  KeyProvider keys;
  Session session;
  SessionListener handler;
  SessionHook hook;
  StreamChannel command;
  SessionConnector connector;

  Session2() {
  }

  public boolean isRunning() {
    return running;
  }

  public boolean isPending() {
    return pending;
  }

  public boolean isActive() {
    return active;
  }

  Session2(KeyProvider keys, Session session) {
    this.keys = keys;
    this.session = session;
  }

  Session2(StreamChannel command) {
    this(command.owner.keys, command.owner.session);
    this.command = command;
  }

  public void setKeepAlive(boolean keepAlive) throws JSchException {
    session.setServerAliveInterval(keepAlive ? 30000 : 0);
  }

  public void setHandler(SessionListener handler) {
    this.handler = handler;
  }

  public void setHook(SessionHook hook) {
    this.hook = hook;
  }

  public void connect() throws JSchException {
    session.connect(keys.options.timeout);
  }

  /** The connector that (re)opens this session. */
  public SessionConnector getConnector() {
    if (connector == null)
      connector = new SessionConnector(this);
    return connector;
  }

  public boolean isOpen() {
    return session.isConnected();
  }

  public boolean isReady() {
    return isOpen();
  }

  /** Connected once and dropped since: a new session must replace it. */
  public boolean isStale() {
    return connector != null && connector.started && !isOpen();
  }

  /**
   * A channel on this session; the channel's kind follows from its use: with a command it runs
   * that command, else it is an SFTP channel.
   */
  public SessionChannel openChannel(String type) {
    return new StreamChannel(this);
  }

  public void disconnect() {
    session.disconnect();
  }

  /** The command's output. */
  public InputStream getInputStream() throws Exception {
    return command.getInputStream();
  }

  public void start() throws AuthException {
    command.connect();
  }

  /** Waits until the command ends and returns its exit status. */
  public int waitFor() throws InterruptedException {
    while (!command.channel.isClosed())
      Thread.sleep(20);
    return command.channel.getExitStatus();
  }

  public void close() {
    command.disconnect();
  }
}
