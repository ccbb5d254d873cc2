package dispatch;

import continuation.ExecutionContext;
import continuation.ResumeTarget;

/**
 * The thread context saved for a completion that resumes in place, on the calling thread.
 */
public final class UndispatchedCompletion {
    public final ResumeTarget completion;
    public ExecutionContext savedContext;
    public Object savedOldValue;

    public UndispatchedCompletion(ResumeTarget completion, ExecutionContext savedContext, Object savedOldValue) {
        this.completion = completion;
        this.savedContext = savedContext;
        this.savedOldValue = savedOldValue;
    }

    /**
     * Drops the saved context. Returns true when one was saved, telling the caller to restore the
     * thread context now.
     */
    public boolean clearThreadContext() {
        boolean saved = savedContext != null;
        savedContext = null;
        savedOldValue = null;
        return saved;
    }
}
