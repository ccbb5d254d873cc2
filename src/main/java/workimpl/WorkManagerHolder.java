package workimpl;

import android.content.Context;

import androidx.work.Configuration;

/**
 * The app's single work manager. delegatedInstance, when set, takes the place of the default
 * one. Both are read and written under LOCK.
 */
public final class WorkManagerHolder {
    public static final Object LOCK = new Object();
    public static WorkManagerHolder delegatedInstance;
    public static WorkManagerHolder defaultInstance;

    public final Context context;
    public final Configuration configuration;

    public WorkManagerHolder(Context context, Configuration configuration) {
        this.context = context;
        this.configuration = configuration;
    }

    /**
     * Creates the default instance with the application context. Only the first call does
     * anything; later calls keep the existing instance.
     */
    public static void initialize(Context context, Configuration configuration) {
        synchronized (LOCK) {
            if (defaultInstance == null) {
                defaultInstance = new WorkManagerHolder(context.getApplicationContext(), configuration);
            }
        }
    }

    /**
     * Returns the delegated instance, else the default one, else null before initialize.
     */
    public static WorkManagerHolder getInstance(Context context) {
        synchronized (LOCK) {
            if (delegatedInstance != null) {
                return delegatedInstance;
            }
            return defaultInstance;
        }
    }
}
