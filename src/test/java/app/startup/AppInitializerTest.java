/*
 * Checks AppInitializer's discovery from a metadata Bundle: keys naming Initializer classes with
 * the value "androidx.startup" are created, each after its dependencies and only once. The static
 * created list records the order. A dependency cycle or an unknown class name ends in
 * StartupException.
 */
package app.startup;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    /**
     * Simple names in creation order. It is static because AppInitializer builds the initializers
     * from class names, not the test.
     */
    static final List<String> created = new ArrayList<>();

    abstract static class Base implements Initializer<Object> {
        final List deps;
        Base(List deps) { this.deps = deps; }
        public Object create(Context c) { created.add(getClass().getSimpleName()); return new Object(); }
        public List dependencies() { return deps; }
    }
    /**
     * A needs B, while X and Y need each other, forming a cycle.
     */
    public static final class A extends Base { public A() { super(List.of(B.class)); } }
    public static final class B extends Base { public B() { super(List.of()); } }
    public static final class X extends Base { public X() { super(List.of(Y.class)); } }
    public static final class Y extends Base { public Y() { super(List.of(X.class)); } }

    private static AppInitializer discover(String... keysAndValues) {
        Bundle b = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) b.putString(keysAndValues[i], keysAndValues[i + 1]);
        AppInitializer ai = new AppInitializer(RuntimeEnvironment.getApplication());
        // Cleared after the constructor, so only discovery counts.
        created.clear();
        ai.discoverComponents(b);
        return ai;
    }

    private static Throwable root(Throwable t) {
        while (t.getCause() != null) t = t.getCause();
        return t;
    }

    @Test
    public void discoveredComponentsStartAfterTheirDependenciesOnce() {
        // String is marked but is not an Initializer, and "no.such.Other" has another value, so
        // neither is created. Only A is discovered, and B comes in as its dependency.
        AppInitializer ai = discover(A.class.getName(), "androidx.startup", String.class.getName(), "androidx.startup", "no.such.Other", "x");
        assertEquals(List.of("B", "A"), created);
        assertEquals(1, ai.discovered.size());
        Object a = ai.initialized.get(A.class);
        assertNotNull(a);
        // A second initialize returns the cached instance and creates nothing.
        assertSame(a, ai.initialize(A.class, new HashSet()));
        assertEquals(2, created.size());
        // A null bundle is accepted without error.
        new AppInitializer(RuntimeEnvironment.getApplication()).discoverComponents(null);
    }

    @Test
    public void cycleOrUnknownClassThrowsStartupException() {
        // The cycle's deepest cause is an IllegalStateException naming it; an unknown marked class
        // has ClassNotFoundException as its direct cause.
        StartupException e = assertThrows(StartupException.class, () -> discover(X.class.getName(), "androidx.startup"));
        assertTrue(root(e) instanceof IllegalStateException);
        assertTrue(root(e).getMessage().contains("Cycle detected"));
        e = assertThrows(StartupException.class, () -> discover("no.such.Initializer", "androidx.startup"));
        assertTrue(e.getCause() instanceof ClassNotFoundException);
    }
}
