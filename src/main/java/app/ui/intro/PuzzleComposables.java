package app.ui.intro;

import n1.i_2;

public final class PuzzleComposables {

    /**
     * Held in static fields, so the same instance is reused every time rather than rebuilt per
     * call.
     */
    public static final i_2 TOUCH_CONTENT = new i_2(319193974, false,
            new ProfilesModuleFactory(0));
    public static final i_2 PUZZLE_CONTENT = new i_2(-1558074921, false,
            new VersionAlertOrBedtimeSource(0));
    public static final i_2 SPLASH_CONTENT = new i_2(-1607375848, false,
            new UpdateButtonContent());
}
