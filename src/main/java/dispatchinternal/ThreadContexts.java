package dispatchinternal;

import continuation.ExecutionContext;

/**
 * Puts a context's element on the current thread while its code runs, and puts the old one back
 * afterwards.
 */
public final class ThreadContexts {
    /**
     * Returned by update when there is no element to put on the thread.
     */
    public static final Object NO_ELEMENTS = new Object();

    /**
     * The element of the context running on this thread, or null.
     */
    public static final ThreadLocal<Object> current = new ThreadLocal<>();

    /**
     * Makes countOrElement the thread's element and returns the previous one, or NO_ELEMENTS when
     * countOrElement is null and nothing changes.
     */
    public static Object update(ExecutionContext context, Object countOrElement) {
        if (countOrElement == null) {
            return NO_ELEMENTS;
        }
        Object oldValue = current.get();
        current.set(countOrElement);
        return oldValue;
    }

    /**
     * Puts back the value update returned. NO_ELEMENTS means update changed nothing.
     */
    public static void restore(ExecutionContext context, Object oldValue) {
        if (oldValue == NO_ELEMENTS) {
            return;
        }
        current.set(oldValue);
    }
}
