package ads;

import android.util.Log;

import java.util.function.BiConsumer;

/**
 * Logs the outcome of a request under tag: debug on success, error on failure.
 */
public final class LoggingCallback implements BiConsumer<Object, Throwable> {
    public final String tag;

    public LoggingCallback(String tag) {
        this.tag = tag;
    }

    @Override
    public final void accept(Object result, Throwable failure) {
        if (failure != null) {
            Log.e(tag, "Request failed", failure);
        } else {
            Log.d(tag, "Request succeeded: " + result);
        }
    }
}
