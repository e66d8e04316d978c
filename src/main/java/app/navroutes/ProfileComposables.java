package app.navroutes;

public final class ProfileComposables {
    public static final n1.i_2 composableLambda;
    public static final n1.i_2 transitionLambdaLambda;
    public static final n1.i_2 transitionHostLambda;
    public static final n1.i_2 transitionComposableLambda;
    public static final n1.i_2 profilesLambda;

    static {
        final ProfilesComposableRoute c = new ProfilesComposableRoute();
        profilesLambda = new n1.i_2(-54831157, false, c);
        final TransitionComposableRoute c2 = new TransitionComposableRoute();
        transitionComposableLambda = new n1.i_2(1803269241, false, c2);
        final TransitionHostRoute c3 = new TransitionHostRoute();
        transitionHostLambda = new n1.i_2(-2128693328, false, c3);
        final TransitionLambdaRoute c4 = new TransitionLambdaRoute();
        transitionLambdaLambda = new n1.i_2(302057137, false, c4);
        final ComposableLambdaRoute c5 = new ComposableLambdaRoute();
        composableLambda = new n1.i_2(-1056780670, false, c5);
    }
}
