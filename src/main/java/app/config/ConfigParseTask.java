/*
 * Runs parseConfig on the UI thread with the fetched text, passing fromNetwork as true so preview
 * paths are used as given.
 */
package app.config;

public final class ConfigParseTask implements Runnable {
    public final ConfigLoader loader;
    public final String json;
    public ConfigParseTask(ConfigLoader loader, String json) {
        this.loader = loader;
        this.json = json;
    }

    public final void run() {
        loader.parseConfig(json, true);
    }
}
