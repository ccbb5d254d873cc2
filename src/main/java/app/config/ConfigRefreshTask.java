/*
 * Fetches the config on a worker thread, then runs ConfigApplyTask kind 0 on the UI thread to
 * apply ad settings or a redirect.
 */
package app.config;

public final class ConfigRefreshTask implements Runnable {
    public final ConfigLoader loader;

    @Override
    public final void run(){
        final String json = loader.fetchConfig();
        loader.activity.runOnUiThread(new ConfigApplyTask(0, json, loader));
    }
    public ConfigRefreshTask(ConfigLoader loader) {
        this.loader = loader;
    }
}
