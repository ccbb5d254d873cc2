// Stand-in for Material's SideSheetBehavior: its drag helper, its state and its settling tracker.
package com.google.android.material.sidesheet;

import androidx.customview.widget.ViewDragHelper;

public class SideSheetBehavior {
    public static final int STATE_SETTLING = 2;

    // The drag helper, or null, and the sheet's state.
    public ViewDragHelper viewDragHelper;
    public int state;

    public void setStateInternal(int state) {
        this.state = state;
    }

    // Moves the sheet to targetState. isContinueSettlingRunnablePosted says whether it is posted.
    public static final class StateSettlingTracker {
        public final SideSheetBehavior this$0;
        public int targetState;
        public boolean isContinueSettlingRunnablePosted;

        public StateSettlingTracker(SideSheetBehavior sheet) {
            this.this$0 = sheet;
        }

        // Keeps settling towards state: records it and posts the task again.
        public void continueSettlingToState(int state) {
            targetState = state;
            isContinueSettlingRunnablePosted = true;
        }
    }
}
