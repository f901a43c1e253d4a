/*
 * Builds jsch SSH sessions. createSession keeps the password, listener, settings and options in
 * fields, reads known hosts and the ed25519 and RSA keys from the user's .ssh folder where those
 * files exist, and gets a session for the settings' port. open sets up each session from those
 * fields and wraps it with the listener, so reopen, which copies a dropped session's user, host,
 * port and hook, needs an earlier createSession.
 */
package unnamed;

import java.io.File;

import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

/** Creates SSH sessions with jsch: password login, the user's known hosts and keys. */
public class KeyProvider {
  final JSch jsch = new JSch();
  String password;
  SessionListener listener;
  DocumentItem settings;
  SessionOptions options;

  public Session2 createSession(String host, String user, String password, SessionListener listener,
      DocumentItem settings, SessionOptions options) throws JSchException {
    this.password = password;
    this.listener = listener;
    this.settings = settings;
    this.options = options;
    File ssh = new File(System.getProperty("user.home"), ".ssh");
    if (new File(ssh, "known_hosts").exists())
      jsch.setKnownHosts(new File(ssh, "known_hosts").getPath());
    for (String name : new String[] {"id_ed25519", "id_rsa"})
      if (new File(ssh, name).exists())
        jsch.addIdentity(new File(ssh, name).getPath());
    Session session = jsch.getSession(user, host, settings.getPort());
    return open(session);
  }

  Session2 open(Session session) {
    session.setPassword(password);
    session.setConfig("StrictHostKeyChecking", options.strictHostKeys);
    // Key login is tried before the password.
    session.setConfig("PreferredAuthentications", "publickey,password");
    Session2 opened = new Session2(this, session);
    opened.setHandler(listener);
    return opened;
  }

  /** A new session to the same account as one that has dropped. */
  Session2 reopen(Session2 dropped) throws JSchException {
    Session old = dropped.session;
    Session2 fresh = open(jsch.getSession(old.getUserName(), old.getHost(), old.getPort()));
    fresh.hook = dropped.hook;
    return fresh;
  }
}
