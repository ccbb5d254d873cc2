/*
 * Fetches the config on a worker thread, then passes the text to ConfigParseTask on the activity's
 * UI thread.
 */
package app.config;

public final class ConfigFetchTask implements Runnable {
    public final ConfigLoader loader;
    public ConfigFetchTask(ConfigLoader loader) {
        this.loader = loader;
    }

    public final void run() {
        final String json = loader.fetchConfig();
        loader.activity.runOnUiThread(new ConfigParseTask(loader, json));
    }
}
