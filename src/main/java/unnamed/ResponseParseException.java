package unnamed;

/**
 * Exception raised on behalf of a file compressor
 *
 */
public class ResponseParseException extends Exception {
    /** The compressor this exception belongs to */
    final FileCompressor source;
    /**
     * Simple ctor
     *
     * @param src The compressor this exception belongs to
     *
     */
    public ResponseParseException(FileCompressor src) {
        source = src;
    }
}
