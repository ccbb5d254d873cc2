package app.startup;

import android.content.Context;

import java.util.List;

/**
 * A component AppInitializer creates once at startup, after the Initializers it depends on.
 */
public interface Initializer<T> {

    /**
     * Creates the component and returns it. AppInitializer caches the result.
     */
    T create(Context context);

    /**
     * The Initializer classes that must be created first. An empty list means none.
     */
    List<Class<? extends Initializer<?>>> dependencies();
}
