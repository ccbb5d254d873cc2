package ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

public final class AdExecutors {
    /**
     * Runs ad callbacks off the calling thread. The JDK's common pool uses daemon threads, so it
     * never keeps the process alive.
     */
    public static final Executor defaultExecutor = ForkJoinPool.commonPool();
}
