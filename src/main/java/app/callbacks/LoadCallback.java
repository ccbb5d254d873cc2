package app.callbacks;

import java.util.ArrayList;

/**
 * Receives ConfigLoader's parsed lists on the UI thread: the categories (or null) and the channel
 * items (or null), or a failure.
 */
public interface LoadCallback {
    void onLoaded(ArrayList response, ArrayList channelResponse);

    void onFailed();
}
