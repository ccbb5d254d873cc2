package app.startup;

/**
 * Thrown when a component cannot be discovered or created at startup.
 */
public final class StartupException extends RuntimeException {

    public StartupException(Throwable cause) {
        super(cause);
    }
}
