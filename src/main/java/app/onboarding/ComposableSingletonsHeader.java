package app.onboarding;

public final class ComposableSingletonsHeader {
    public static final n1.i_2 headerLambda;

    static {
        // Created once at class load and shared by every reader.
        ProfileNameHeaderContent profileNameHeaderContent = new ProfileNameHeaderContent();
        headerLambda = new n1.i_2(-1508230949, false, profileNameHeaderContent);
    }
}
