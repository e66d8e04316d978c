package app.ui.intro;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PuzzleComposables {

    /**
     * Held in static fields, so the same instance is reused every time rather than rebuilt per
     * call.
     */
    public static final ComposableLambda TOUCH_CONTENT = ComposableLambdaKt.composableLambdaInstance(319193974, false,
            new ProfilesModuleFactory(0));
    public static final ComposableLambda PUZZLE_CONTENT = ComposableLambdaKt.composableLambdaInstance(-1558074921, false,
            new VersionAlertOrBedtimeSource(0));
    public static final ComposableLambda SPLASH_CONTENT = ComposableLambdaKt.composableLambdaInstance(-1607375848, false,
            new UpdateButtonContent());
}
