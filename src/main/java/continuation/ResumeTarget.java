package continuation;

/**
 * Code waiting for a result. resumeWith gets either the value or a failure result.
 */
public interface ResumeTarget {
    void resumeWith(Object result);

    ExecutionContext getContext();
}
