// Stand-in for an obfuscated androidx.tracing helper (s1.a_2): whether tracing is on.
package s1;

import android.os.Trace;

public final class a_2 {

    public static boolean a() {
        return Trace.isEnabled();
    }
}
