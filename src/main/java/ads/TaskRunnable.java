/*
 * Runs one action chosen by the id given at construction: id 0 ends a ProgressThread's dialog
 * through dismissIfRunning, and any other id executes the target as a DeferredTask.
 */
package ads;

import app.tasks.DeferredTask;

public final class TaskRunnable implements Runnable {
    public final int id;
    public final Object target;

    public TaskRunnable(Object target, int id) {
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
                ((DeferredTask)this.target).execute();
                return;
            }
        }
    }
}
