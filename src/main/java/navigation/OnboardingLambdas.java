/*
 * Holds four composable lambdas, each wrapping a route content object for login, sign-up, forgot
 * password or onboarding. All four are created once when the class loads and shared afterwards.
 */
package navigation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class OnboardingLambdas {
    public static final ComposableLambda firstLambda;
    public static final ComposableLambda fourthLambda;
    public static final ComposableLambda secondLambda;
    public static final ComposableLambda thirdLambda;

    static {
        LoginRouteContent loginRoute = new LoginRouteContent();
        // Each key is a fixed int that the runtime uses to identify the lambda's group; false
        // marks the instance as untracked.
        firstLambda = ComposableLambdaKt.composableLambdaInstance(-808526084, false, loginRoute);
        SignUpRouteContent signUpRoute = new SignUpRouteContent();
        secondLambda = ComposableLambdaKt.composableLambdaInstance(1974543411, false, signUpRoute);
        ForgotPasswordRouteContent forgotPasswordRoute = new ForgotPasswordRouteContent();
        thirdLambda = ComposableLambdaKt.composableLambdaInstance(-1774031244, false, forgotPasswordRoute);
        OnboardingRouteContent onboardingRoute = new OnboardingRouteContent();
        fourthLambda = ComposableLambdaKt.composableLambdaInstance(-1227638603, false, onboardingRoute);
    }
}
