package navigation;

import n1.i_2;

/**
 * Holds four prebuilt route contents, each paired with a fixed integer and false. They are created
 * once when the class loads and shared by every caller.
 */
public final class OnboardingLambdas {
    public static final i_2 firstLambda;
    public static final i_2 fourthLambda;
    public static final i_2 secondLambda;
    public static final i_2 thirdLambda;

    static {
        LoginRouteContent loginRoute = new LoginRouteContent();
        firstLambda = new i_2(-808526084, false, loginRoute);
        SignUpRouteContent signUpRoute = new SignUpRouteContent();
        secondLambda = new i_2(1974543411, false, signUpRoute);
        ForgotPasswordRouteContent forgotPasswordRoute = new ForgotPasswordRouteContent();
        thirdLambda = new i_2(-1774031244, false, forgotPasswordRoute);
        OnboardingRouteContent onboardingRoute = new OnboardingRouteContent();
        fourthLambda = new i_2(-1227638603, false, onboardingRoute);
    }
}
