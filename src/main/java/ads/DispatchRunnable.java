/*
 * Runs one action chosen by the id given at construction: id 0 copies a ProgressThread's dialog
 * progress into its bar, id 1 starts a MediaCodec, and any other id hands the target to i_2.a.
 */
package ads;

import android.media.MediaCodec;

import com.applovin.exoplayer2.m.a.i_2;

public final class DispatchRunnable implements Runnable {
  public final int id;
  public final Object target;

  @Override
  public final void run() {
    switch (this.id) {
      case 0: {
        AdLoadingDialog dialog = ((ProgressThread) this.target).dialog;
        dialog.progressBar.setProgress(dialog.progress);
        return;
      }
      case 1: {
        ((MediaCodec) this.target).start();
        return;
      }
      default: {
        i_2.a((i_2) this.target);
        return;
      }
    }
  }

  public DispatchRunnable(Object target, int id) {
    this.id = id;
    this.target = target;
  }
}
