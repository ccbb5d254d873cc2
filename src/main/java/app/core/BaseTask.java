package app.core;

/**
 * Base of the background tasks. Subclasses call super.run() first; the base has nothing to do.
 */
public abstract class BaseTask implements Runnable {

    @Override
    public void run() {
    }
}
