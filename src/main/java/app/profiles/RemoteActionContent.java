/*
 * Two Function2 behaviours in one class, chosen by mode. Mode 0 composes a preview button bound to
 * a captured Function0 and returns Unit. Any other mode reads a RemoteAction's title inside a
 * replace group and returns it as a String. Callers must therefore expect Unit or a String
 * depending on mode.
 */
package app.profiles;

import android.app.RemoteAction;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import z0.g0_2;

public final class RemoteActionContent implements Function2 {
    // Either shows the preview button or returns a remote action's title, depending on mode.

    public final int mode;
    /**
     * A Function0 in mode 0 and a RemoteAction otherwise, or invoke throws ClassCastException.
     */
    public final Object action;

    public RemoteActionContent(int mode, Object action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
                Function0 action = (Function0) this.action;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // Skips the button when nothing changed since the last composition.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The preview header lambda is passed as content, and 805306368 and 510 are
                    // fixed int arguments.
                    g0_2.b(action, null, ProfilesPreviewComposables.profilesPreviewHeader, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
        // Reached by every mode other than 0, and p2 is not read here.
        RemoteAction remoteAction = (RemoteAction) this.action;
        Composer composer2 = (Composer) p1;
        composer2.startReplaceGroup(-1376593684);
        // getTitle returns a CharSequence, and toString flattens it to plain text.
        String title = remoteAction.getTitle().toString();
        // The group is ended before returning so it stays paired with startReplaceGroup.
        composer2.endReplaceGroup();
        return title;
    }
}
