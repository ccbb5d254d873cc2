/*
 * Creates app-wide singletons from components listed in a metadata Bundle, running each one's
 * dependencies first. discoverComponents keeps the keys whose value equals the androidx_startup
 * string and that name Initializer classes, then initializes each of them. initialize recurses
 * depth-first and stores each create result in initialized so that each component is built once.
 * It uses a shared inProgress set to detect cycles. getInstance returns one shared instance built
 * from the application context.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.unity3d.ads.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {

    /**
     * Guards the first construction in getInstance; because instance is volatile, the double check
     * sees a fully built object.
     */
    public static final Object lock = new Object();
    public static volatile AppInitializer instance;
    public final Context appContext;
    public final HashSet discovered;
    public final HashMap initialized;

    public AppInitializer(Context context) {
        // Keeping the application context means a short-lived Activity passed in is not held.
        this.appContext = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverComponents(Bundle bundle) {
        // Only entries whose value equals this string mark components; all other metadata entries
        // are ignored.
        String marker = this.appContext.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet inProgress = new HashSet();
                for (String key : bundle.keySet()) {
                    if (marker.equals(bundle.getString(key, null))) {
                        // A key naming a missing class throws ClassNotFoundException, which is
                        // wrapped in StartupException and stops discovery and initialization of
                        // the rest.
                        Class component = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(component)) {
                            this.discovered.add(component);
                        }
                    }
                }
                Iterator it = this.discovered.iterator();
                while (it.hasNext()) {
                    // One inProgress set is shared by the whole pass; a component is removed from
                    // it once its create succeeds.
                    initialize((Class) it.next(), inProgress);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    public final Object initialize(Class component, HashSet inProgress) {
        boolean tracing = androidx.tracing.Trace.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(component.getSimpleName());
            }
            // Example: A depends on B and B depends on A. initialize(A) adds A and recurses into
            // B, which recurses into A and stops here; the caller's catch wraps the error in
            // StartupException.
            if (inProgress.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
                throw new IllegalStateException(message);
            }
            if (!this.initialized.containsKey(component)) {
                inProgress.add(component);
                try {
                    // Needs a no-argument constructor. Reflection failures come out as
                    // StartupException, like errors from dependencies or create.
                    Initializer initializer = (Initializer) component.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class dependency = (Class) it.next();
                            if (!this.initialized.containsKey(dependency)) {
                                initialize(dependency, inProgress);
                            }
                        }
                    }
                    // create runs only after every listed dependency has been created.
                    Object result = initializer.create(this.appContext);
                    inProgress.remove(component);
                    this.initialized.put(component, result);
                    return result;
                } catch (Throwable e) {
                    throw new StartupException(e);
                }
            }
            // Already built: the stored result is returned, and no new instance is made.
            return this.initialized.get(component);
        } finally {
            Trace.endSection();
        }
    }
}
