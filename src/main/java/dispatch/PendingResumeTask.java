package dispatch;

/**
 * Holds the outcome a continuation is waiting for. A Throwable state means the task failed; any
 * other state is the successful result.
 */
public final class PendingResumeTask {
    public Object state;

    public PendingResumeTask(Object state) {
        this.state = state;
    }

    /**
     * Returns the state and clears it, so it is delivered only once.
     */
    public Object takeState() {
        Object taken = state;
        state = null;
        return taken;
    }

    /**
     * The exception when state is a failure, otherwise null.
     */
    public Throwable getExceptionalResult(Object state) {
        return state instanceof Throwable ? (Throwable) state : null;
    }

    public Object getSuccessfulResult(Object state) {
        return state;
    }
}
