package unnamed;

import java.io.InputStream;

import com.jcraft.jsch.ChannelExec;

/** A channel that runs a shell command when a command is set, else serves SFTP. */
public class StreamChannel extends SessionChannel {
  InputStream input;
  String command;
  InputStream output;

  StreamChannel(Session2 owner) {
    super(owner);
  }

  public void setInputStream(InputStream input) {
    this.input = input;
  }

  public void setCommand(String command) {
    this.command = command;
  }

  @Override
  public void connect() throws AuthException {
    if (command == null) {
      super.connect();
      return;
    }
    try {
      exec().connect(owner.keys.options.timeout);
    } catch (Exception e) {
      throw new AuthException(e);
    }
  }

  ChannelExec exec() throws Exception {
    if (channel == null) {
      ChannelExec exec = (ChannelExec) owner.session.openChannel("exec");
      exec.setCommand(command);
      exec.setInputStream(input);
      exec.setErrStream(System.err, true);
      output = exec.getInputStream();
      channel = exec;
    }
    return (ChannelExec) channel;
  }

  /** The command's output; it can be taken before the command starts. */
  public InputStream getInputStream() throws Exception {
    exec();
    return output;
  }
}
