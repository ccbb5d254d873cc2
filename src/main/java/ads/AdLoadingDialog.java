/*
 * A non-cancelable dialog with a transparent, undimmed window and a progress bar that a
 * ProgressThread fills before an interstitial. When filling ends, the optional OnFinishListener
 * runs and the dialog is dismissed. The handler carries progress updates to the thread that built
 * the dialog, and its pending posts are dropped on detach. If layout setup throws, the constructor
 * falls back to notifyFinishAndDismiss.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ProgressBar;

import app.yacine.tv.version7.R;

public final class AdLoadingDialog extends Dialog {
    public interface OnFinishListener {
        void onFinish();
    }

    public final Activity activity;
    /**
     * Bound to the looper of the thread that constructs the dialog, so the dialog must be built on
     * a looper thread such as the UI thread.
     */
    public final Handler handler = new Handler();
    public ProgressBar progressBar;
    public int progress = 0;

    public OnFinishListener listener;
    public AdLoadingDialog(Activity context) {
        super(context);
        activity = context;
        try {
            setContentView(R.layout.dialog_ad);
            progressBar = (ProgressBar) findViewById(R.id.progress);
            //设置dialog的背景为透明
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //防止父控件的父控件页面变暗
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            //设置不可取消，点击其他区域不能取消
            setCancelable(false);
        }
        catch (Exception e){
            notifyFinishAndDismiss();
        }
    }

    /**
     * The worker thread only posts back to the UI thread, so the listener is read when that post
     * runs, not at call time; nothing runs if the activity is finishing.
     */
    public final void notifyFinishAndDismiss() {
        new Thread(){
            @Override
            public final void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if(!activity.isFinishing()){
                            if (listener != null) {
                                listener.onFinish();
                            }
                            dismiss();
                        }
                    }
                });
            }
        }.start();
    }


    // Method to show loading dialog
    public final void showWithProgress() {
        if(!activity.isFinishing()){
            this.show();
            new ProgressThread(this).start();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            handler.removeCallbacksAndMessages(null);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}
