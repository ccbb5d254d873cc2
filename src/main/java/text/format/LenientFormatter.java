package text.format;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

public final class LenientFormatter {
    /**
     * Replaces each "%s" in order with the next argument's string form. Arguments left over go in
     * a trailing bracketed list. Example: "a %s b" with (1, 2) gives "a 1 b [2]". The args array
     * is overwritten in place with the strings. A null template prints as "null", and a null args
     * array as the single argument "(Object[])null".
     */
    public static String formatMessage(@CheckForNull String template, @CheckForNull Object... args) {
        String replacement;
        String text = String.valueOf(template);
        int argIndex = 0;
        if (args == null) {
            args = new Object[]{"(Object[])null"};
        }
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg != null) {
                // A throwing toString does not abort formatting. It is logged and replaced by a
                // marker such as "<Foo@1a2b threw java.lang.RuntimeException>".
                try {
                    replacement = arg.toString();
                } catch (Exception e) {
                    String className = arg.getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(arg));
                    // Capacity is class name plus '@' plus the hex identity hash.
                    StringBuilder sb = new StringBuilder(className.length() + 1 + hexString.length());
                    sb.append(className);
                    sb.append('@');
                    sb.append(hexString);
                    String identity = sb.toString();
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    logger.log(Level.WARNING, "Exception during lenientFormat for " + identity, e);
                    String exceptionName = e.getClass().getName();
                    // The 9 extra characters are "<" (1), " threw " (7) and ">" (1).
                    StringBuilder failure = new StringBuilder(exceptionName.length() + 9 + identity.length());
                    failure.append("<");
                    failure.append(identity);
                    failure.append(" threw ");
                    failure.append(exceptionName);
                    failure.append(">");
                    replacement = failure.toString();
                }
            } else {
                // Null arguments print as "null" instead of failing.
                replacement = "null";
            }
            args[i] = replacement;
        }
        // Each %s takes the next argument; arguments left over are appended in brackets
        StringBuilder builder = new StringBuilder(text.length() + (args.length * 16));
        // start is the first template character not yet copied.
        int start = 0;
        while (true) {
            // Once the arguments run out, any further "%s" stays literal. For example, "%s-%s"
            // with (x) gives "x-%s".
            if (argIndex >= args.length) {
                break;
            }
            int indexOf = text.indexOf("%s", start);
            if (indexOf == -1) {
                break;
            }
            builder.append(text, start, indexOf);
            builder.append(args[argIndex]);
            // Skip the two characters of "%s".
            start = indexOf + 2;
            argIndex++;
        }
        builder.append(text, start, text.length());
        // Arguments with no matching "%s" are appended, comma-separated.
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            int next = argIndex + 1;
            while (next < args.length) {
                builder.append(", ");
                builder.append(args[next]);
                next++;
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
