package dispatchinternal;

import continuation.ExecutionContext;
import continuation.ResumeTarget;

/**
 * Wraps a continuation and keeps its context's thread element at hand for resuming in place.
 */
public final class WrappedContinuation implements ResumeTarget {
    public final ResumeTarget delegate;
    public final Object countOrElement;

    public WrappedContinuation(ResumeTarget delegate) {
        this.delegate = delegate;
        this.countOrElement = delegate.getContext().element;
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }

    @Override
    public ExecutionContext getContext() {
        return delegate.getContext();
    }
}
