/*
 * Runs one action chosen by the id fixed at construction, casting the untyped target to match: id
 * 0 ends a ProgressThread's dialog through dismissIfRunning, and any other id hands the target to
 * a_2.b0.
 */
package ads;

public final class ActionRunnable implements Runnable {
    public final int id;
    public final Object target;

    public ActionRunnable(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0: {
                ProgressThread.dismissIfRunning((ProgressThread)this.target);
                return;
            }
            default: {
                com.applovin.exoplayer2.a.a_2.b0((com.applovin.exoplayer2.a.a_2)this.target);
                return;
            }
        }
    }
}
