package continuation;

/**
 * The context a continuation runs in. element is what the context puts on the thread while its
 * code runs, or null when it puts nothing there.
 */
public final class ExecutionContext {
    public final Object element;

    public ExecutionContext(Object element) {
        this.element = element;
    }
}
