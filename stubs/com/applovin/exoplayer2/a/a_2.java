// Stand-in for an obfuscated AppLovin SDK internal (com.applovin.exoplayer2.a.a_2): records each call.
package com.applovin.exoplayer2.a;

public final class a_2 {
    public int calls;

    public static void b0(a_2 target) {
        target.calls++;
    }
}
