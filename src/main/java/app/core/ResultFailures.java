package app.core;

/**
 * Builds failure results, so a failed task resumes its continuation with a value instead of
 * throwing.
 */
public final class ResultFailures {

    public static Failure createFailure(Throwable exception) {
        return new Failure(exception);
    }

    /**
     * A result that holds the exception of a failed task.
     */
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
