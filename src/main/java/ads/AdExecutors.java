package ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

public final class AdExecutors {
    /**
     * Runs ad callbacks off the calling thread, on the JDK's common pool. Where that pool's
     * parallelism is 1, CompletableFuture's async calls start a new thread for each callback instead.
     */
    public static final Executor defaultExecutor = ForkJoinPool.commonPool();
}
