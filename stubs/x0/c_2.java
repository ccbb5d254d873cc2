// Stand-in for an obfuscated view-drag helper (x0.c_2): g() says whether the view is still settling.
package x0;

public final class c_2 {
    public boolean settling;

    public boolean g() {
        return settling;
    }
}
