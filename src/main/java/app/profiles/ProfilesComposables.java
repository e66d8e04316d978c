package app.profiles;

import n1.i_2;

/**
 * Both lambdas are built once, when the class is first loaded, and shared by all callers.
 */
public final class ProfilesComposables {
    // Composable lambdas used by the profiles screen.

    public static final i_2 profilesHeaderContent;

    public static final i_2 profilesBodyContent;

    static {
        profilesHeaderContent = new i_2(-1900113622, false, new DialogOrModifierLambda(0));
    }

    static {
        profilesBodyContent = new i_2(2030675057, false, new DownloadOrDialogLambda(0));
    }
}
