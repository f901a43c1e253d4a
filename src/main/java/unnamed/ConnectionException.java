package unnamed;

/**
 * Exception raised on behalf of a file compressor
 *
 */
public class ConnectionException extends Exception {
    final FileCompressor source;
    public ConnectionException(FileCompressor source) {
        this.source = source;
    }
}
