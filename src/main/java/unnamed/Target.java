/*
 * Runs the system ping once per tick and records the result in a per-target PingStats. The
 * constructor stores the OptionParser in the stats under the address, and tick reads it back from
 * there. tick parses the TTL and time from the output, then updates the reply list, the RTT
 * history or timeout count, the default series, the progress split and the counters, in that
 * order. The raw output is also echoed or appended to a file when the options ask for it.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.icmp4j.d_2;

/**
 * A host the ping monitor pings: each tick runs the system ping once, as its OptionParser says,
 * and keeps the reply in its PingStats.
 */
public class Target {
  /**
   * Matches C-locale ping output; the first match gives group 1 (TTL) and group 2 (milliseconds,
   * possibly fractional).
   */
  static final Pattern REPLY = Pattern.compile("ttl=(\\d+) time=([\\d.]+) ms");

  final String address;
  final PingStats stats = new PingStats();
  final TransferProgress progress = new TransferProgress();

  Target(String address, OptionParser run) {
    this.address = address;
    stats.setHost(address);
    stats.putValue(address, run);
    stats.setDefaultSeries(new SampleSeries());
    stats.setConfig(new Context());
  }

  public PingStats getDataSource() {
    return stats;
  }

  public String getAddress() {
    return address;
  }

  /** Pings once: the RTT (microseconds), the TTL, and the time the whole call took. */
  public void tick() {
    OptionParser run = stats.getValue(address);
    // One echo request (-c 1) with a one-second wait (-W 1); -n keeps ping from resolving names.
    ArrayList<String> command = new ArrayList<>(Arrays.asList(run.getPath(), "-n", "-c", "1", "-W", "1"));
    // Only in OPT_DASH mode are the user's extra options split on whitespace and added before the
    // address.
    if (run.getMode() == OptionParser.OPT_DASH)
      command.addAll(Arrays.asList(run.getOptions().trim().split("\\s+")));
    command.add(address);
    long start = System.nanoTime();
    String out;
    try {
      ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
      // Forces C-locale output, so the English words and the "." decimal point that REPLY expects
      // appear.
      builder.environment().put("LC_ALL", "C");
      Process process = builder.start();
      out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      process.waitFor();
    } catch (IOException | InterruptedException e) {
      // A failed start or wait becomes the output text; it cannot match REPLY, so it counts as a
      // timeout.
      out = e + "\n";
    }
    long took = (System.nanoTime() - start) / 1000;
    LogRecord record = new LogRecord(Level.INFO, out);
    // Numbered before addReply below, so the first tick gets 1.
    record.setSequenceNumber(stats.getReplies().size() + 1);
    stats.getConfig().record = record;
    Matcher m = REPLY.matcher(out);
    boolean ok = m.find();
    // Example: "time=12.345 ms" gives 12345 microseconds; a miss gives 0 for both RTT and TTL.
    long rtt = ok ? Math.round(Double.parseDouble(m.group(2)) * 1000) : 0;
    stats.addReply(new d_2(ok, ok ? Integer.parseInt(m.group(1)) : 0));
    if (ok)
      stats.addRtt(rtt);
    else
      stats.setTimeoutCount(stats.getTimeoutCount() + 1);
    stats.getDefaultSeries().add(rtt, took, stats.maxHistory);
    int lost = stats.getFailureCount(), kept = stats.getReplies().size();
    // Example: 10 replies kept with 2 lost gives 8 and 2, which TransferProgress shows as 80% and
    // 20%.
    progress.set(kept - lost, lost);
    stats.setCounters(new ArrayList<>(Arrays.asList(new CapacityCounter("Replies kept", kept, stats.maxReplies),
        new CapacityCounter("Lost", lost, kept), new CapacityCounter("RTTs kept", stats.getRttHistory().size(),
        stats.maxHistory))));
    if (run.isDebug())
      System.out.print(out);
    if (run.getOutputFile() != null) {
      try {
        // Appends each tick's raw output, creating the file on first use; a write error is printed
        // and the tick still completes.
        Files.writeString(Paths.get(run.getOutputFile()), out, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
      } catch (IOException e) {
        System.err.println(e);
      }
    }
  }

  /** The lowest RTT kept, in microseconds, or 0 while there is none. */
  long minRtt() {
    // Works on a copy of the RTT history, so the live history is not streamed.
    ArrayList<Long> rtts = stats.copyRttHistory();
    return rtts.isEmpty() ? 0 : rtts.stream().min(Long::compare).get();
  }
}
