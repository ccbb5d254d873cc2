// Stand-in for an obfuscated WorkManager Configuration (a_2), built from its builder a_3.
package androidx.work;

public final class a_2 {

    public a_2(a_3 builder) {
    }

    // The configuration builder; the defaults need no settings.
    public static final class a_3 {
        public a_3() {
        }
    }
}
