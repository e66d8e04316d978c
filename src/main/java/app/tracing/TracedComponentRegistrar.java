/*
 * Returns a new list of the registrar's components in the same order. Each component with a
 * non-null a is rebuilt with every field kept except the factory, which becomes a TracedComponent
 * around the original. Components with a null a are added unchanged.
 */
package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public final class TracedComponentRegistrar {
    public final List<lg.b_2<?>> wrapComponents(ComponentRegistrar componentRegistrar) {
        ArrayList wrapped = new ArrayList();
        for (lg.b_2<?> original : componentRegistrar.getComponents()) {
            String str = original.a;
            // Named components get a factory wrapped in a trace section
            if (str != null) {
                original = new lg.b_2(str, original.b, original.c, original.d, original.e, new TracedComponent(str, original), original.g);
            }
            wrapped.add(original);
        }
        return wrapped;
    }
}
