package app.core;

/**
 * Gives dialog titles for string resource ids.
 */
public final class TitleLookup {

    /**
     * Returns the string with that id from the current context, o1_2.i().
     */
    public static String titleFor(int resId) {
        return com.onesignal.o1_2.i().getString(resId);
    }
}
