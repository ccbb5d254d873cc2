package ads;

public final class OmidLogging {
    /**
     * Whether verbose logging is on. Off by default.
     */
    public static boolean verbose;
}
