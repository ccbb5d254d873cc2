package app.tasks;

import app.config.ConfigLoader;

/**
 * Posted on the UI thread by DispatchTask. It tells the loader's listener, when there is one,
 * that loading failed.
 */
public final class IndexedTask implements Runnable {
    public final ConfigLoader loader;
    public final int index;

    public IndexedTask(ConfigLoader loader, int index) {
        this.loader = loader;
        this.index = index;
    }

    @Override
    public final void run() {
        if (loader.listener != null) {
            loader.listener.onFailed();
        }
    }
}
