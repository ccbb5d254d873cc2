// Stand-in for an obfuscated AppLovin SDK internal (com.applovin.exoplayer2.m.n_2): records the value handed in.
package com.applovin.exoplayer2.m;

public final class n_2 {
    private n_2() {
    }

    public static final class a_2 {
        public String value;

        public static void f(a_2 target, String value) {
            target.value = value;
        }
    }
}
