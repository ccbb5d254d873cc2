// Stand-in for Material's SideSheetBehavior: its drag helper, its state and the settling task c_2.
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    // The drag helper, or null, and the sheet's state (2 is settling).
    public x0.c_2 a_7;
    public int a_10;

    // Sets the sheet's state.
    public void s(int state) {
        a_10 = state;
    }

    // The task that moves the sheet to the state a. a_6 says whether it is posted.
    public static final class c_2 {
        public final SideSheetBehavior this$0;
        public int a;
        public boolean a_6;

        public c_2(SideSheetBehavior sheet) {
            this.this$0 = sheet;
        }

        // Keeps settling towards state: records it and posts the task again.
        public void a(int state) {
            a = state;
            a_6 = true;
        }
    }
}
