/*
 * Every scroll hook below is overridden to do nothing.
 */
package app.core;

import android.content.Context;
import android.webkit.WebView;

/**
 * WebView that ignores all scrolling.
 */
public final class NoScrollWebView extends WebView {

    public NoScrollWebView(Context context) {
        super(context);
    }

    @Override
    public final void computeScroll() {
    }

    @Override
    public final void scrollTo(int x, int y) {
    }

    @Override
    public final boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Returning false without calling the base method leaves the scroll position unchanged on
        // drags.
        return false;
    }
}
