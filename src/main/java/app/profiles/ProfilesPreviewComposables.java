package app.profiles;

import app.tiles.MultiLambda;

import n1.i_2;

public final class ProfilesPreviewComposables {
    // Composable lambdas used by the profiles preview.

    public static final i_2 profilesPreviewHeader;

    public static final i_2 profilesPreviewBody;

    static {
        // Built once, when the class is first loaded, and shared by all callers.
        profilesPreviewHeader = new i_2(1942561452, false, new OkButtonContent());
    }

    static {
        profilesPreviewBody = new i_2(1218050227, false, new MultiLambda(1));
    }
}
