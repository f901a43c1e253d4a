package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Sends one file the way an scp source does: a "C" header with mode, size and name, the
 * bytes, a zero; the receiver first says it is ready, then acknowledges the header and the
 * end, each with a zero byte.
 */
class EntryWriter {
  final ArchiveStreamer streamer;
  final ArchiveEntry entry;
  final InputStream input;
  final OutputStream output;

  EntryWriter(ArchiveStreamer streamer, ArchiveEntry entry, InputStream input, OutputStream output) {
    this.streamer = streamer;
    this.entry = entry;
    this.input = input;
    this.output = output;
  }

  void write() throws IOException {
    write(entry.getName());
  }

  void write(String name) throws IOException {
    if (!streamer.isOpen())
      throw new IOException("streamer closed");
    if (entry.isDirectory() || !entry.exists())
      throw new IOException(name + ": not a file");
    if (!streamer.started) {
      readAck();
      streamer.started = true;
    }
    String header = "C0644 " + entry.getSize() + " " + name + "\n";
    output.write(header.getBytes(StandardCharsets.UTF_8));
    output.flush();
    readAck();
    try (InputStream data = entry.openInputStream()) {
      data.transferTo(output);
    }
    output.write(0);
    output.flush();
    readAck();
  }

  /** Reads the receiver's answer: 0, else 1 or 2 followed by a message line. */
  void readAck() throws IOException {
    int code = input.read();
    if (code == 0)
      return;
    StringBuilder message = new StringBuilder();
    for (int c = input.read(); c > 0 && c != '\n'; c = input.read())
      message.append((char) c);
    throw new IOException(code < 0 ? "connection closed" : message.toString());
  }
}
