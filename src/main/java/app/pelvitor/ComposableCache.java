/*
 * At class load, builds one ComposableLambdaImpl around a PointingAnimationContent and exposes it
 * as defaultTransition for shared use.
 */
package app.pelvitor;

import internal.ComposableLambdaImpl;

public final class ComposableCache {
    public static final ComposableLambdaImpl defaultTransition;

    static {
        PointingAnimationContent content = new PointingAnimationContent();
        defaultTransition = new ComposableLambdaImpl(700687097, false, content);
    }
}
