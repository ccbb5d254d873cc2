package ads;

import java.util.concurrent.CompletableFuture;

/**
 * The result of an ad request that may not have arrived yet. It completes with a value or an
 * exception.
 */
public final class PendingFuture extends CompletableFuture<Object> {
}
