/*
 * Builds one ComposableLambda around a ContentLambda in the static initializer and exposes it as
 * the shared constant content.
 */
package app.deeplink;

import lambdas.ComposableLambda;

public final class ContentHolder {

    public static final ComposableLambda content;

    static {
        final ContentLambda c = new ContentLambda();
        final ComposableLambda lambda = new ComposableLambda(1893387312, false, c);
        content = lambda;
    }
}
