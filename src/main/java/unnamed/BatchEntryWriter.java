/*
 * Writes each mapped entry in turn through a new EntryWriter. All of these writers share one
 * streamer and the same input and output streams, and each gets its map key as the name.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/** Sends several files, each under the name it is mapped from. */
class BatchEntryWriter {
  final ArchiveStreamer streamer;
  final Map<String, ArchiveEntry> entries;
  final InputStream input;
  final OutputStream output;

  BatchEntryWriter(ArchiveStreamer streamer, Map<String, ArchiveEntry> entries, InputStream input,
      OutputStream output) {
    this.streamer = streamer;
    this.entries = entries;
    this.input = input;
    this.output = output;
  }

  void write() throws IOException {
    // Entries go in the map's iteration order; the first IOException ends the batch and the rest
    // are not written.
    for (Map.Entry<String, ArchiveEntry> entry : entries.entrySet())
      new EntryWriter(streamer, entry.getValue(), input, output).write(entry.getKey());
  }
}
