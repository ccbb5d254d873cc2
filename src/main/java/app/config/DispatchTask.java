package app.config;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.tasks.IndexedTask;

/**
 * kind picks the action. 0 posts IndexedTask to a ConfigLoader's UI thread, and any other value
 * needs a SideSheetBehavior.StateSettlingTracker target. A target of the wrong type fails the cast.
 */
public final class DispatchTask implements Runnable {
    public final Object target;
    public final int kind;

    public final void run() {
        switch (kind) {
        case 0:
            ConfigLoader loader = (ConfigLoader) target;
            loader.activity.runOnUiThread(new IndexedTask(loader, 1));
            break;
        default:
            SideSheetBehavior.StateSettlingTracker tracker = (SideSheetBehavior.StateSettlingTracker) target;
            tracker.isContinueSettlingRunnablePosted = false;
            ViewDragHelper viewDragHelper = tracker.this$0.viewDragHelper;
            if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                tracker.continueSettlingToState(tracker.targetState);
            } else {
                SideSheetBehavior sideSheet = tracker.this$0;
                if (sideSheet.state == SideSheetBehavior.STATE_SETTLING) {
                    sideSheet.setStateInternal(tracker.targetState);
                }
            }
            break;
        }
    }

    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
