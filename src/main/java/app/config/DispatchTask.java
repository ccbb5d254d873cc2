package app.config;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.tasks.IndexedTask;

/**
 * kind picks the action. 0 posts IndexedTask to a ConfigLoader's UI thread, and any other value
 * needs a SideSheetBehavior.c_2 target. A target of the wrong type fails the cast.
 */
public final class DispatchTask implements Runnable {
    public final Object target; public final int kind;
    public final void run() {
        switch (kind) { case 0: ConfigLoader loader = (ConfigLoader)target;loader.activity.runOnUiThread(new IndexedTask(loader,1));break;
                default: SideSheetBehavior.c_2 _this = ((SideSheetBehavior.c_2)target); _this.a_6=false;
                    x0.c_2 viewDragHelper = _this.this$0.a_7; if (viewDragHelper != null && viewDragHelper.g()) _this.a(_this.a);
                    else  { SideSheetBehavior sideSheet = _this.this$0; if (sideSheet.a_10 == 2) sideSheet.s(_this.a); }
                    break; }
    }
    public DispatchTask(Object target, int kind) { this.kind = kind; this.target = target; } }
