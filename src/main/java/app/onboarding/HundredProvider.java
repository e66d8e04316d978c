package app.onboarding;

/**
 * Always returns 100, boxed as an Integer, regardless of any state.
 */
public final class HundredProvider implements fp.a_2 {
    @Override
    public final Object invoke() {
        return 100;
    }
}
