package streams;

import java.io.Closeable;
import java.io.IOException;

public final class StreamCloser {

    /**
     * Closes the stream. A null stream is ignored and an IOException from close is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }
}
