// Stand-in for an obfuscated AppLovin SDK internal (com.applovin.exoplayer2.m.a.i_2): records each call.
package com.applovin.exoplayer2.m.a;

public final class i_2 {
    public int calls;

    public static void a(i_2 target) {
        target.calls++;
    }
}
