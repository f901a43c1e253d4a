package unnamed;

/** The compressor on whose behalf ConnectionException, RequestFailedException and ResponseParseException are raised. */
public class FileCompressor {
}
