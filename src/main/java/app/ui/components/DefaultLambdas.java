/*
 * Creates one shared ComposableLambda when the class loads, built from the fixed int 946717182 and
 * DefaultContentFactory(0), and exposes it as defaultContent.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;

public final class DefaultLambdas {
    public static final ComposableLambda defaultContent;

    static {
        DefaultContentFactory factory = new DefaultContentFactory(0);
        defaultContent = new ComposableLambda(946717182, false, factory);
    }
}
