package dispatch;

import continuation.ExecutionContext;
import continuation.ResumeTarget;

public final class CompletionContexts {

    /**
     * Saves the context and the thread's old value for completion, which is about to resume in
     * place.
     */
    public static UndispatchedCompletion updateUndispatchedCompletion(ResumeTarget completion, ExecutionContext context, Object oldValue) {
        return new UndispatchedCompletion(completion, context, oldValue);
    }
}
