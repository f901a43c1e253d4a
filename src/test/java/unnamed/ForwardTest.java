/*
 * Tests port forwarding end to end: each test sets up a forward with ServerSettings to an echo
 * server on loopback, pushes bytes through it and checks that the same bytes come back. The
 * forward goes directly or through a proxy named by the target's proxyId. The proxy is either the
 * SOCKS5 server started here with one user, a SOCKS4 server written in the test, or a proxy id
 * that is not configured. start creates the shared app context, echo server and SOCKS5 server
 * before any test runs, and stop closes them at the end. serve is the accept loop that both the
 * echo server and the SOCKS4 server use. Smaller tests cover the pipe and timed streams, a port
 * that is already bound, and stopping the acceptor and the connection dialog's worker.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.CoreTest.onEdt;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import sockslib.common.methods.UsernamePasswordMethod;
import sockslib.server.SocksProxyServer;
import sockslib.server.SocksServerBuilder;
import sockslib.server.UsernamePasswordAuthenticator;
import sockslib.server.manager.MemoryBasedUserManager;

/** Ports forwarded to an echo server of the test's own, directly and through SOCKS proxies on loopback. */
public class ForwardTest {
  /**
   * Every server and client here binds or connects to the loopback address only, so no test
   * traffic leaves the machine.
   */
  static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();
  static ServerSocket echo;
  static SocksProxyServer socks5;
  static int socks5Port;

  @BeforeClass
  public static void start() throws Exception {
    // Starts the app context only when none exists yet, so a context already started by another
    // test class in the same JVM is reused.
    onEdt(() -> AppContext.getInstance() == null ? AppContext.start() : null);
    // Port 0 lets the system choose a free port, and the tests read it back with getLocalPort. The
    // backlog of 50 lets the four clients of the concurrent test queue up without being refused.
    echo = new ServerSocket(0, 50, LOOPBACK);
    serve(echo, socket -> {
      InputStream in = socket.getInputStream();
      OutputStream out = socket.getOutputStream();
      byte[] buf = new byte[4096];
      // read blocks until data arrives and returns -1 at end of stream, so the loop echoes each
      // chunk back and ends when the client closes its side.
      for (int n; (n = in.read(buf)) > 0;)
        out.write(buf, 0, n);
    });
    // The SOCKS5 builder needs a concrete port number, so free() picks one before the server is
    // built.
    socks5Port = free();
    // Username/password is the only method offered, with the one user ann/secret. The dialog test
    // logs in with exactly these credentials.
    socks5 = SocksServerBuilder.newSocks5ServerBuilder().setBindAddr(LOOPBACK).setBindPort(socks5Port)
        .setSocksMethods(new UsernamePasswordMethod(new UsernamePasswordAuthenticator(
            new MemoryBasedUserManager().addUser("ann", "secret"))))
        .build();
    socks5.start();
  }

  @AfterClass
  public static void stop() throws Exception {
    socks5.shutdown();
    echo.close();
  }

  interface Handler {
    void handle(Socket socket) throws Exception;
  }

  /**
   * Runs the accept loop as a task on AppContext.executor, and hands each accepted socket to its
   * own task so a slow handler never holds up the next accept. try-with-resources closes the
   * socket once the handler returns or throws. Exceptions are dropped, so after close() the
   * failing accept lets the loop reach its isClosed check and end.
   */
  static void serve(ServerSocket server, Handler handler) {
    AppContext.executor.execute(() -> {
      while (!server.isClosed())
        try {
          Socket socket = server.accept();
          AppContext.executor.execute(() -> {
            try (Socket s = socket) {
              handler.handle(s);
            } catch (Exception e) {
            }
          });
        } catch (Exception e) {
        }
    });
  }

  /**
   * Binds port 0 to learn a free port number, then releases it on leaving the try block so the
   * caller can bind that port itself.
   */
  static int free() throws Exception {
    try (ServerSocket s = new ServerSocket(0, 1, LOOPBACK)) {
      return s.getLocalPort();
    }
  }

  /** Forwards a new local port to the echo server for target, at speedLimit. */
  static int forward(DocumentItem target, int speedLimit) throws Exception {
    // Local port from free(), remote host localhost and remote port of the echo server. The
    // assertion makes a failed start fail here, before any client tries to connect.
    ServerSettings settings = new ServerSettings();
    settings.setLocalPort(free());
    settings.setHost("localhost");
    settings.setRemotePort(echo.getLocalPort());
    settings.start(target, speedLimit);
    assertTrue(settings.running);
    return settings.getLocalPort();
  }

  /**
   * Sends the whole array first, then reads back exactly as many bytes. readFully keeps reading
   * because TCP may deliver the echo in several pieces. The 10 s read timeout turns a stalled
   * forward into an exception instead of a hung test.
   */
  static byte[] echoThrough(int port, byte[] data) throws Exception {
    try (Socket socket = new Socket(LOOPBACK, port)) {
      socket.setSoTimeout(10000);
      socket.getOutputStream().write(data);
      byte[] back = new byte[data.length];
      new DataInputStream(socket.getInputStream()).readFully(back);
      return back;
    }
  }

  /**
   * Byte i is 7*i cut to its low 8 bits, so arrays of different lengths share a prefix and index
   * 37 holds 259 mod 256 = 3. Because the bytes vary, data that is shifted or reordered shows up
   * as a mismatch.
   */
  static byte[] bytes(int n) {
    byte[] data = new byte[n];
    for (int i = 0; i < n; i++)
      data[i] = (byte) (i * 7);
    return data;
  }

  @Test
  public void aForwardedPortServesSeveralClientsAtOnceAtItsSpeedLimit() throws Exception {
    // The four clients run at the same time with a limit of 0. The timing check is made only on
    // the later forward limited to 4000.
    int port = forward(new DocumentItem(), 0);
    Thread[] clients = new Thread[4];
    boolean[] ok = new boolean[clients.length];
    for (int i = 0; i < clients.length; i++) {
      int k = i;
      clients[i] = new Thread(() -> {
        try {
          // Each client sends a different length, 100000+k, so if the forward mixed up two
          // clients' streams the lengths or contents would not match. An exception leaves ok[k]
          // false.
          ok[k] = Arrays.equals(bytes(100000 + k), echoThrough(port, bytes(100000 + k)));
        } catch (Exception e) {
        }
      });
      clients[i].start();
    }
    for (Thread client : clients)
      client.join(20000);
    for (boolean each : ok)
      assertTrue(each);

    int limited = forward(new DocumentItem(), 4000);
    long begin = System.currentTimeMillis();
    try (Socket socket = new Socket(LOOPBACK, limited)) {
      for (int i = 0; i < 3; i++) { // each 4000 bytes waits a second for the one before
        socket.getOutputStream().write(bytes(4000));
        byte[] back = new byte[4000];
        new DataInputStream(socket.getInputStream()).readFully(back);
        assertArrayEquals(bytes(4000), back);
      }
    }
    // With three rounds of 4000 bytes at 4000 per second, rounds start at about 0, 1 and 2 s, so
    // the total is at least about 2000 ms. The 1900 ms bound leaves 100 ms for clock slack.
    assertTrue(System.currentTimeMillis() - begin >= 1900);
  }

  @Test
  public void theConnectionDialogSetsUpASocks5ProxyThatAPortIsForwardedThrough() throws Exception {
    // Opens a main window on the event thread and takes its tools menu bar, whose setUpProxy opens
    // the connection dialog.
    WindowMenuBar ui = onEdt(() -> {
      MainWindow window = AppContext.getInstance().getWindows().addNew();
      window.setVisible(true);
      return window.tools;
    });
    // Queued with invokeLater rather than run through onEdt, so the test thread does not wait for
    // setUpProxy to return. It can then search for the dialog while the dialog is showing.
    SwingUtilities.invokeLater(ui::setUpProxy);
    // Polls all open windows, for up to the ten seconds waitFor allows, until a ConnectionDialog
    // is showing.
    ConnectionDialog dialog = waitFor(() -> {
      for (Window w : Window.getWindows())
        if (w instanceof ConnectionDialog && w.isShowing())
          return (ConnectionDialog) w;
      return null;
    });
    // Fills the fields and clicks by calling actionPerformed with events whose source is the
    // button, all on the event thread as Swing requires. Add puts the item into the connection's
    // list, and connect then runs with the SOCKS5 credentials.
    onEdt(() -> {
      dialog.hostField.setText("localhost");
      dialog.portField.setText("" + socks5Port);
      dialog.authCheckbox.setState(true);
      dialog.userField.setText("ann");
      dialog.passwordField.setText("secret");
      dialog.itemField.setText("intranet.example");
      dialog.actionPerformed(new ActionEvent(dialog.addButton, 0, ""));
      dialog.actionPerformed(new ActionEvent(dialog.connectButton, 0, ""));
      return null;
    });
    // Polled rather than read once: after the connect click, the test waits until options stored
    // under the id "socks" appear in the config.
    Options proxy = waitFor(() -> AppContext.getInstance().getConfig().getProxyOptions("socks"));
    assertEquals(Options.SOCKS5, proxy.getSocksVersion());
    assertEquals("ann", proxy.getUser());
    assertArrayEquals(new String[] {"intranet.example"}, dialog.connection.items.getItems());

    DocumentItem target = new DocumentItem();
    // Points the forward at the proxy options saved by the dialog, so the 5000 bytes below go
    // through the SOCKS5 server to the echo server.
    target.proxyId = "socks";
    assertArrayEquals(bytes(5000), echoThrough(forward(target, 0), bytes(5000)));
  }

  @Test
  public void aSocks4ProxyGrantsOrRefusesAndDirectHostsBypassIt() throws Exception {
    ServerSocket socks4 = new ServerSocket(0, 50, LOOPBACK);
    // A SOCKS4 server of the test's own. It reads the 8-byte request: version, command, big-endian
    // port in bytes 2-3 and IPv4 address in bytes 4-7. Then it reads the user id up to its zero
    // byte (c > 0 also stops at end of stream). Only "bob" gets reply code 90; any other user gets
    // 91.
    serve(socks4, socket -> {
      DataInputStream in = new DataInputStream(socket.getInputStream());
      byte[] head = new byte[8];
      in.readFully(head);
      StringBuilder user = new StringBuilder();
      for (int c; (c = in.read()) > 0;)
        user.append((char) c);
      boolean granted = user.toString().equals("bob");
      socket.getOutputStream().write(new byte[] {0, (byte) (granted ? 90 : 91), 0, 0, 0, 0, 0, 0});
      if (granted)
        try (Socket remote = new Socket(InetAddress.getByAddress(Arrays.copyOfRange(head, 4, 8)),
            BigEndian.readUnsignedShort(head, 2))) {
          // Copies client to remote on another executor task while this thread copies remote to
          // client. The remote socket closes when this side's copy ends.
          AppContext.executor.execute(() -> {
            try {
              socket.getInputStream().transferTo(remote.getOutputStream());
            } catch (Exception e) {
            }
          });
          remote.getInputStream().transferTo(socket.getOutputStream());
        }
    });
    // Registers the SOCKS4 proxy under the id "socks4" with user bob and no password, so the
    // forward below is granted.
    AppContext.getInstance().getConfig().setProxyOptions(
        new Options("socks4", Options.SOCKS4, "localhost", socks4.getLocalPort(), "bob", null));
    DocumentItem target = new DocumentItem();
    target.proxyId = "socks4";
    assertArrayEquals(bytes(3000), echoThrough(forward(target, 0), bytes(3000)));

    // Connects through the proxy directly as "eve", who is refused. assertTrue(false) fails the
    // test if connect returns instead of throwing. The exception message is expected to end with
    // the refusal code 91.
    Socks4Proxy refused = new Socks4Proxy("localhost", socks4.getLocalPort(), "eve");
    try {
      refused.connect("localhost", echo.getLocalPort());
      assertTrue(false);
    } catch (java.net.ProtocolException e) {
      assertTrue(e.getMessage().endsWith("91"));
    }
    // With localhost in the proxy's items, connecting to localhost skips the proxy. The socket's
    // port is then the echo port, not the SOCKS4 port, even though eve would be refused.
    refused.items.add("localhost");
    Socket direct = refused.connect("localhost", echo.getLocalPort());
    assertEquals(echo.getLocalPort(), direct.getPort());
    direct.close();
    socks4.close();
  }

  @Test
  public void aFullPipeGrowsWithoutLosingBytesAndATimedStreamStopsOnCancel() throws Exception {
    PipedOutputStream sink = new PipedOutputStream();
    // Capacity 8. The 8 bytes written fill the buffer, and reading 3 frees the front. The next 3
    // bytes wrap to the start, so the buffer is full again with bytes 3..10 of bytes(11) split
    // across its end and start.
    ResizablePipeInputStream pipe = new ResizablePipeInputStream(sink, 8);
    sink.write(bytes(8));
    pipe.read(new byte[3]);
    sink.write(bytes(11), 8, 3); // full, and wrapped at the end of the buffer
    // Called on the full, wrapped buffer. The checks after it show that all 8 stored bytes survive
    // in write order.
    pipe.ensureCapacity(4);
    assertEquals(8, pipe.available());
    byte[] all = new byte[8];
    new DataInputStream(pipe).readFully(all);
    assertArrayEquals(Arrays.copyOfRange(bytes(11), 3, 11), all);

    // The stream holds 7 then 8. The first readTimed returns 7, and after cancel the next
    // readTimed returns 24 rather than the stream's next byte 8.
    TimedInputStream timed = new TimedInputStream(new ByteArrayInputStream(new byte[] {7, 8}));
    assertEquals(7, timed.readTimed(0));
    timed.cancel();
    assertEquals(24, timed.readTimed(0));
  }

  @Test
  public void aPortInUseIsNotForwarded() throws Exception {
    ServerSettings settings = new ServerSettings();
    // The echo server already holds this port, so binding it fails. The forward must then report
    // not running and keep no server socket.
    settings.setLocalPort(echo.getLocalPort());
    settings.setHost("localhost");
    settings.start(null, 0);
    assertFalse(settings.running);
    assertNull(settings.serverSocket);
  }

  @Test
  public void aPortNamingNoSetUpProxyGoesDirectAndAClosedOneStopsAccepting() throws Exception {
    DocumentItem target = new DocumentItem();
    // No proxy is configured under this id, and the bytes are still expected to reach the echo
    // server, which shows the forward connects directly.
    target.proxyId = "not set up";
    assertArrayEquals(bytes(2000), echoThrough(forward(target, 0), bytes(2000)));

    // Builds a ProxyServer and closes its server socket before the acceptor starts. The acceptor
    // should then end within 5 s instead of looping. Making it a daemon stops a stuck acceptor
    // from keeping the JVM alive.
    ProxyServer server = new ProxyServer(free(), "localhost", 0, "localhost", echo.getLocalPort(), null, 0);
    server.serverSocket.close();
    Thread acceptor = new Thread(new ConnectionAcceptor(server));
    acceptor.setDaemon(true);
    acceptor.start();
    acceptor.join(5000);
    assertFalse(acceptor.isAlive());
  }

  @Test
  public void closeStopsTheConnectionDialogsWorkerThoughTheStatusNeverShows() throws Exception {
    ConnectionDialog dialog = onEdt(() -> new ConnectionDialog(new java.awt.Frame()));
    // Sets the fields directly so the dialog looks like it is connecting to localhost:1080, with
    // the dialog's own run method as the worker. The close button must stop that worker within 5
    // s.
    dialog.host = "localhost";
    dialog.port = 1080;
    dialog.state = ConnectionDialog.STATE_CONNECTING;
    dialog.worker = new Thread(dialog);
    dialog.worker.setDaemon(true);
    dialog.worker.start();
    onEdt(() -> {
      dialog.actionPerformed(new ActionEvent(dialog.closeButton, 0, ""));
      return null;
    });
    dialog.worker.join(5000);
    assertFalse(dialog.worker.isAlive());
  }

  /**
   * Calls the probe up to 100 times, 100 ms apart, which is about ten seconds. It returns the
   * first non-null result, or throws an AssertionError so the test fails with "timed out".
   */
  static <T> T waitFor(Callable<T> probe) throws Exception {
    for (int i = 0; i < 100; i++) {
      T value = probe.call();
      if (value != null)
        return value;
      Thread.sleep(100);
    }
    throw new AssertionError("timed out");
  }
}
