package text;

public final class StringConcat {

    /**
     * Joins two strings. A null string is written as "null".
     */
    public static String concat(String first, String second) {
        return first + second;
    }
}
