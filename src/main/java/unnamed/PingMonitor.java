/*
 * Builds a ping panel in which each host typed becomes a Target and, from the first one on, is
 * pinged in rounds by one background thread. addTarget adds to the targets list under its lock,
 * selects the new target and starts the scheduler once. tick copies the list under the same lock,
 * pings each target, then posts a DeferredNotifier to the Swing thread, and recordChanged answers
 * by refreshing. select points the bars at one target, and refresh redraws the table, graphs and
 * counters from that target's PingStats.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.LogRecord;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import net.miginfocom.swing.MigLayout;

/**
 * The ping monitor: pings each target once a second (TickTask on its document) and shows the
 * statistics of all targets in a SummaryTable, and the graphs and bars of the selected one.
 */
public class PingMonitor extends NamedContent {
  private static final long serialVersionUID = 1L;

  final ArrayList<Target> targets = new ArrayList<>();
  final Document document = new Document();
  final JTextField host = new JTextField("127.0.0.1", 16);
  final JTextField options = new JTextField(10);
  final JLabel status = new JLabel(" ");
  final Summary summary = new Summary();
  final SummaryTable summaryTable = new SummaryTable();
  final GraphLabel replyGraph = new GraphLabel();
  final ThroughputGraph rttGraph = new ThroughputGraph();
  final HistoryBar history = new HistoryBar();
  final ListHistoryBar loss = new ListHistoryBar();
  final HistoryBar ttl = new HistoryBar();
  final ColoredProgressBar lossShare = new ColoredProgressBar();
  final DualProgressBar replyShare = new DualProgressBar();
  final CapacityBar capacity = new CapacityBar();
  final CapacityCounterTableModel counters = new CapacityCounterTableModel();
  /**
   * Created by the first addTarget and reused for every later target.
   */
  ScheduledExecutorService scheduler;
  /**
   * The target whose data the graphs, bars and counters show; it is null until the first target is
   * added, and tick and refresh read it without a check.
   */
  Target selected;

  public PingMonitor() {
    // The layout has two columns, a label and a growing one. Rows 1 to 3 hold the summary table,
    // the TTL graph and the RTT graph at fixed heights of 70, 70 and 90 pixels.
    setLayout(new MigLayout("fill, wrap 2", "[][grow, fill]", "[][70!][70!][90!][]"));
    document.ticker = this;
    title = "Ping";
    JButton add = new JButton("Ping");
    add.addActionListener(this::addTarget);
    // Pressing Enter in the host field adds a target just as the button does.
    host.addActionListener(this::addTarget);
    JPanel row = new JPanel(new MigLayout("insets 0"));
    row.add(new JLabel("Host"));
    row.add(host);
    row.add(new JLabel("Options"));
    row.add(options);
    row.add(add);
    row.add(status);
    add(row, "span 2");
    summaryTable.setModel(summary);
    add(new JScrollPane(summaryTable), "span 2, grow");
    add(new JLabel("TTL"));
    add(replyGraph, "grow");
    add(new JLabel("RTT, call µs"));
    add(rttGraph, "grow");
    history.setShowHistory(true);
    loss.setShowProgress(true);
    ttl.setShowExtra(true);
    capacity.setActive(true);
    // Two bars to a row, with both columns growing equally.
    JPanel bars = new JPanel(new MigLayout("insets 0, fillx, wrap 2", "[grow, fill][grow, fill]"));
    bar(bars, history, "History");
    bar(bars, loss, "Loss");
    bar(bars, ttl, "TTL");
    bar(bars, lossShare, "Lost / received");
    bar(bars, replyShare, "Received, lost");
    bar(bars, capacity, "Replies kept");
    add(bars, "span 2, growx");
    AlternatingRowTable counterTable = new AlternatingRowTable();
    counterTable.setModel(counters);
    add(new JScrollPane(counterTable), "span 2, grow, h 66!");
  }

  /**
   * Gives each bar its caption, a 2 by 4 pixel margin and a fixed height of 22.
   */
  private static void bar(JPanel bars, BaseLabel bar, String text) {
    bar.setText(text);
    bar.setMargin(2, 4, 2, 4);
    bars.add(bar, "h 22!");
  }

  /** Adds the host typed with its options, and starts pinging. */
  void addTarget(ActionEvent e) {
    String name = host.getText().trim();
    if (name.isEmpty()) {
      status.setText("Type a host name or address.");
      return;
    }
    File log = new File(System.getProperty("java.io.tmpdir"), "ping-" + name + ".log");
    Target target = new Target(name, new OptionParser("ping", name, options.getText(), log.getPath()));
    // Locked because tick() copies this list on the scheduler thread.
    synchronized (targets) {
      targets.add(target);
    }
    // The log path is shown only when the parsed options give the target an output file.
    status.setText(target.getDataSource().getValue(name).getOutputFile() != null ? "Log: " + log : " ");
    // Selecting before the scheduler starts ensures selected is set when the first round reads it.
    select(target);
    // The first target starts the scheduler; later targets join the running rounds through the
    // shared list.
    if (scheduler == null) {
      // A daemon thread, so pinging does not keep the JVM alive once the other threads end.
      scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "ping");
        t.setDaemon(true);
        return t;
      });
      // With a fixed delay, each round starts one second after the previous one finishes, so slow
      // pings push rounds back instead of overlapping; the first round waits one second.
      scheduler.scheduleWithFixedDelay(new TickTask(document), 1, 1, TimeUnit.SECONDS);
    }
  }

  /** One round: pings every target, then tells this tab of the selected one's new record. */
  public void tick() {
    ArrayList<Target> round;
    synchronized (targets) {
      // Pinging works on a copy, so the lock isn't held during pings and targets added meanwhile
      // wait for the next round.
      round = new ArrayList<>(targets);
    }
    for (Target target : round)
      target.tick();
    // The notice is handed to the Swing thread, where the components may be changed, once every
    // target has ticked.
    SwingUtilities.invokeLater(new DeferredNotifier(this, selected.getDataSource().getConfig()));
  }

  /** The selected target's ping was logged: shows the new statistics. */
  @Override
  public void recordChanged(LogRecord record) {
    refresh();
  }

  /** Shows the graphs and bars of the target. */
  void select(Target target) {
    // Replaces the selection; the three history bars take the target as their source, and both
    // share bars show its progress.
    selected = target;
    history.setSource(target);
    loss.setSource(target);
    ttl.setSource(target);
    lossShare.setProgress(target.progress);
    lossShare.setHasNormal(true);
    replyShare.setProgress(target.progress);
    replyShare.setHasPrimary(true);
    replyShare.setHasSecondary(true);
    refresh();
  }

  void refresh() {
    // The whole summary table is redrawn, because every row's statistics may have changed during
    // the round.
    summary.fireTableDataChanged();
    PingStats stats = selected.getDataSource();
    replyGraph.setData(stats, selected.getAddress(), stats.copyReplies(), 1);
    rttGraph.setData(stats, stats.getDefaultSeries(), selected.getAddress());
    lossShare.setHasWarning(stats.getFailureCount() > 0);
    counters.setItems(stats.getCounters());
    // The capacity bar shows the first counter, or none when there are no counters.
    capacity.setCapacity(stats.getCounters().isEmpty() ? null : stats.getCounters().get(0));
    repaint();
  }

  /** One row a target: number, host, TTL, loss in percent, RTT min / mean / max in ms. */
  class Summary extends AbstractTableModel {
    private static final long serialVersionUID = 1L;
    final String[] names = { "#", "Host", "TTL", "Loss %", "RTT min / mean / max ms" };

    @Override
    public int getRowCount() {
      return targets.size();
    }

    @Override
    public int getColumnCount() {
      return names.length;
    }

    @Override
    public String getColumnName(int column) {
      return names[column];
    }

    @Override
    public Object getValueAt(int row, int column) {
      Target target = targets.get(row);
      PingStats stats = target.getDataSource();
      // The number of replies kept, used as the divisor for the loss percentage.
      int kept = stats.getReplies().size();
      switch (column) {
      case 0:
        return row + 1;
      case 1:
        return target.getAddress();
      case 2:
        return stats.getLastTtl();
      case 3:
        // An integer percentage, truncated: 3 failures over 40 kept replies gives 300 / 40 = 7,
        // and no replies gives 0 instead of dividing by zero.
        return kept == 0 ? 0 : stats.getFailureCount() * 100 / kept;
      default:
        // RTT values are divided by 1000 and printed with three decimals, so 1500 shows as 1.500.
        return String.format("%.3f / %.3f / %.3f", target.minRtt() / 1000.0, stats.getAvgRtt() / 1000.0,
            stats.getMaxRtt() / 1000.0);
      }
    }
  }
}
