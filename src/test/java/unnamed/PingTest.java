/*
 * Tests the ping monitor as a main window shows it, with its scheduler stopped so that pings
 * happen only when a test calls tick. Each test builds a fresh monitor with one target through
 * monitor, then checks the target's PingStats, the summary table, the counters, the drawn graphs,
 * and the effect of the options field. The last two tests use OptionParser and PingStats without a
 * window.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.icmp4j.d_2;
import org.junit.Test;

/** The ping monitor as the main window shows it: pings of this machine, graphs, run options. */
public class PingTest {
  /** A monitor in the main window with one target added from its fields. */
  static PingMonitor monitor(String host, String options) throws Exception {
    // Builds the window and fills the fields on the event thread, starting the shared app context
    // first when no test has started it yet.
    return CoreTest.onEdt(() -> {
      if (AppContext.getInstance() == null)
        AppContext.start();
      MainWindow window = AppContext.getInstance().getWindows().addNew();
      PingMonitor m = window.showPingMonitor();
      m.host.setText(host);
      m.options.setText(options);
      // addTarget reads the host and options fields, so they are set before the call.
      m.addTarget(null);
      // Stops the scheduler so every reply counted below comes from the test's own tick calls.
      m.scheduler.shutdownNow();
      return m;
    });
  }

  @Test
  public void pingsLoopbackAndKeepsItsStatistics() throws Exception {
    PingMonitor m = monitor("127.0.0.1", "");
    m.tick();
    m.tick();
    // Two ticks give two replies. The second succeeded with a positive TTL, and the round-trip
    // times order as max ≥ average ≥ min.
    PingStats stats = m.targets.get(0).getDataSource();
    assertEquals(2, stats.getReplies().size());
    assertTrue(stats.getReplies().get(1).c());
    assertEquals(0, stats.getFailureCount());
    assertTrue(stats.getLastTtl() > 0);
    assertTrue(stats.getMaxRtt() >= stats.getAvgRtt() && stats.getAvgRtt() >= m.targets.get(0).minRtt());
    // Column 1 shows the host. Column 3 reads 0 here and 100 for the unreachable host in the next
    // test.
    assertEquals("127.0.0.1", CoreTest.onEdt(() -> m.summaryTable.getValueAt(0, 1)));
    assertEquals(0, (int) CoreTest.onEdt(() -> m.summaryTable.getValueAt(0, 3)));
  }

  @Test
  public void anUnknownHostCountsAsLoss() throws Exception {
    // Names under the .invalid domain are reserved never to resolve, so the single tick is a lost
    // reply counted as both a failure and a timeout.
    PingMonitor m = monitor("nosuch.invalid", "");
    m.tick();
    PingStats stats = m.targets.get(0).getDataSource();
    assertFalse(stats.getReplies().get(0).c());
    assertEquals(1, stats.getFailureCount());
    assertEquals(1, stats.getTimeoutCount());
    assertEquals(100, (int) CoreTest.onEdt(() -> m.summaryTable.getValueAt(0, 3)));
    assertEquals(0, m.targets.get(0).progress.getPrimaryPercent());
  }

  @Test
  public void theTabHearsOfEachPingRecordOfAPositiveNumber() throws Exception {
    PingMonitor m = monitor("127.0.0.1", "");
    m.tick();
    assertEquals(3, (int) CoreTest.onEdt(() -> m.counters.getRowCount()));
    Context model = m.targets.get(0).getDataSource().getConfig();
    // One tick leaves sequence number 1. Setting it to 0 and clearing the counters shows that
    // running the notifier for a record numbered 0 adds no row.
    assertEquals(1, model.getRecord().getSequenceNumber());
    model.getRecord().setSequenceNumber(0);
    m.counters.setItems(new java.util.ArrayList<>());
    CoreTest.onEdt(() -> {
      new DeferredNotifier(m, model).run();
      return null;
    });
    assertEquals(0, m.counters.getRowCount());
  }

  @Test
  public void anEmptyHostAddsNoTarget() throws Exception {
    PingMonitor m = monitor("127.0.0.1", "");
    CoreTest.onEdt(() -> {
      // A host of only a space counts as empty. The target count stays 1 and the status line asks
      // for a host.
      m.host.setText(" ");
      m.addTarget(null);
      return null;
    });
    assertEquals(1, m.targets.size());
    assertEquals("Type a host name or address.", m.status.getText());
  }

  @Test
  public void graphsAndBarsDrawTheReplies() throws Exception {
    PingMonitor m = monitor("127.0.0.1", "");
    m.tick();
    BufferedImage image = CoreTest.onEdt(() -> {
      m.refresh();
      // The components are given sizes by hand because painting into an image does not lay them
      // out first.
      m.history.setSize(60, 20);
      BufferedImage i = new BufferedImage(60, 20, BufferedImage.TYPE_INT_ARGB);
      m.history.paint(i.getGraphics());
      m.rttGraph.setSize(200, 90);
      m.rttGraph.paint(new BufferedImage(200, 90, BufferedImage.TYPE_INT_ARGB).getGraphics());
      m.replyGraph.setSize(200, 80);
      m.replyGraph.paint(new BufferedImage(200, 80, BufferedImage.TYPE_INT_ARGB).getGraphics());
      return i;
    });
    // the newest reply is a green square at the right end of the history bar
    int rgb = image.getRGB(58, 19);
    assertTrue(((rgb >> 8) & 0xff) > ((rgb >> 16) & 0xff));
    assertEquals(3, m.counters.getRowCount());
    assertEquals("Replies kept", m.counters.getItems().get(0).getName());
    // One tick stored one reply, so one unit of capacity is used.
    assertEquals(1, m.capacity.getCapacity().getUsed());
  }

  @Test
  public void runOptionsPassDashOptionsLogAndPrint() throws Exception {
    // "-s 100" must set the dash mode and still get a reply, while the unknown "-Z" makes the ping
    // fail.
    PingMonitor dash = monitor("127.0.0.1", "-s 100");
    dash.tick();
    assertEquals(OptionParser.OPT_DASH, dash.targets.get(0).getDataSource().getValue("127.0.0.1").getMode());
    assertTrue(dash.targets.get(0).getDataSource().getReplies().get(0).c());
    PingMonitor wrong = monitor("127.0.0.1", "-Z");
    wrong.tick();
    assertFalse(wrong.targets.get(0).getDataSource().getReplies().get(0).c());

    // The list option writes to a file in the temp directory named after the host. It is deleted
    // first so any "ttl=" found there comes from this run.
    File log = new File(System.getProperty("java.io.tmpdir"), "ping-127.0.0.1.log");
    log.delete();
    monitor("127.0.0.1", "list").tick();
    assertTrue(Files.readString(log.toPath()).contains("ttl="));

    // System.out is captured for the debug run and restored in finally, so later tests print
    // normally even if the tick throws.
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed));
    try {
      monitor("127.0.0.1", "debug").tick();
    } finally {
      System.setOut(out);
    }
    assertTrue(printed.toString().contains("ttl="));
  }

  @Test
  public void optionParserKeepsTheOutputFileOnlyInListMode() {
    // Mode "d" drops the output file and mode "l" keeps it. An empty mode gives 0 and no debug.
    assertNull(new OptionParser("ping", "x", "d", "out.log").getOutputFile());
    assertEquals("out.log", new OptionParser("ping", "x", "l", "out.log").getOutputFile());
    OptionParser none = new OptionParser("/usr/bin/ping", "x", "");
    assertEquals(0, none.getMode());
    assertFalse(none.isDebug());
    assertNotEquals(new OptionParser("ping", "x", "c").getMode(), new OptionParser("ping", "x", "b").getMode());
  }

  @Test
  public void lostRepliesCountAsFailuresAndRttsAverage() {
    PingStats stats = new PingStats();
    // A success with TTL 64 then a failure: one failure, and the last TTL stays 64. RTTs of 10 and
    // 30 give average 20 and maximum 30.
    stats.addReply(new d_2(true, 64));
    stats.addReply(new d_2(false, 0));
    assertEquals(1, stats.getFailureCount());
    assertEquals(64, stats.getLastTtl());
    stats.addRtt(10);
    stats.addRtt(30);
    assertEquals(20, stats.getAvgRtt());
    assertEquals(30, stats.getMaxRtt());
    assertNotEquals(null, new CapacityCounterTableModel().getColumnName(0));
  }
}
