package ads;

import java.util.concurrent.Executor;
import java.util.function.BiConsumer;

public final class FutureCallbacks {

    /**
     * Runs callback on executor once future completes. It gets the result and a null exception on
     * success, or a null result and the exception on failure.
     */
    public static void addCallback(PendingFuture future, BiConsumer<Object, Throwable> callback, Executor executor) {
        future.whenCompleteAsync(callback, executor);
    }
}
