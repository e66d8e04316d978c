/*
 * Builds eight composable lambda instances once, when the class is first loaded. Each comes from a
 * fresh body object and has its own fixed key, with tracking off. Four of them are published
 * through the static fields; the other four are created by the same calls but no reference to them
 * is kept. Every read of one of these fields returns the same shared instance.
 */
package app.ui.components;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdas {
    public static final ComposableLambda defaultContent;
    public static final ComposableLambda emptyStateContent;
    public static final ComposableLambda errorContent;
    public static final ComposableLambda loadingContent;

    static {
        final EmptyStateBody body = new EmptyStateBody(0);
        // The int is the lambda's identity key for the composer. Changing it alters how existing
        // compositions match this content.
        emptyStateContent = ComposableLambdaKt.composableLambdaInstance(-2097864716, false, body);
        final LoadingBody body2 = new LoadingBody();
        loadingContent = ComposableLambdaKt.composableLambdaInstance(-1851759793, false, body2);
        final PlaceholderBody body3 = new PlaceholderBody(0);
        ComposableLambdaKt.composableLambdaInstance(-1088207770, false, body3);
        final ErrorBody body4 = new ErrorBody(0);
        errorContent = ComposableLambdaKt.composableLambdaInstance(2123263153, false, body4);
        final DividerBody body5 = new DividerBody();
        ComposableLambdaKt.composableLambdaInstance(1878419268, false, body5);
        final HeaderBody body6 = new HeaderBody();
        ComposableLambdaKt.composableLambdaInstance(-908348567, false, body6);
        final FooterBody body7 = new FooterBody();
        ComposableLambdaKt.composableLambdaInstance(921908815, false, body7);
        final DefaultBody body8 = new DefaultBody();
        defaultContent = ComposableLambdaKt.composableLambdaInstance(-1809804750, false, body8);
    }
}
