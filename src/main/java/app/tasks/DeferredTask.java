package app.tasks;

/**
 * Work that TaskRunnable runs later.
 */
public interface DeferredTask {
    void execute();
}
