/*
 * Holds five composable lambdas that are created once, when the class initializes, each wrapping
 * one route object under its own fixed key.
 */
package app.navroutes;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ProfileComposables {
    public static final ComposableLambda composableLambda;
    public static final ComposableLambda transitionLambdaLambda;
    public static final ComposableLambda transitionHostLambda;
    public static final ComposableLambda transitionComposableLambda;
    public static final ComposableLambda profilesLambda;

    static {
        final ProfilesComposableRoute c = new ProfilesComposableRoute();
        profilesLambda = ComposableLambdaKt.composableLambdaInstance(-54831157, false, c);
        final TransitionComposableRoute c2 = new TransitionComposableRoute();
        transitionComposableLambda = ComposableLambdaKt.composableLambdaInstance(1803269241, false, c2);
        final TransitionHostRoute c3 = new TransitionHostRoute();
        transitionHostLambda = ComposableLambdaKt.composableLambdaInstance(-2128693328, false, c3);
        final TransitionLambdaRoute c4 = new TransitionLambdaRoute();
        transitionLambdaLambda = ComposableLambdaKt.composableLambdaInstance(302057137, false, c4);
        final ComposableLambdaRoute c5 = new ComposableLambdaRoute();
        composableLambda = ComposableLambdaKt.composableLambdaInstance(-1056780670, false, c5);
    }
}
