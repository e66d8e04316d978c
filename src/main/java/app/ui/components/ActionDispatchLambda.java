/*
 * Wraps three zero-argument actions behind one Function0 and picks one by mode. Mode 0 runs an
 * optional Function0 held in target. Mode 1 runs a Function0 without a null check. Any other mode
 * treats target as a PlayerActivity and shows a media route chooser dialog for it. Every branch
 * returns Unit.INSTANCE.
 */
package app.ui.components;

import com.jalromex.sleepstories.ui.playback.playernew.PlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDispatchLambda implements Function0 {
    public final int mode;
    public final Object target;

    public ActionDispatchLambda(int i, Object object) {
        this.mode = i;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                {
                    Function0 action = (Function0) target;
                    // Mode 0 accepts a null target and then does nothing, unlike mode 1, which
                    // invokes the cast target directly.
                    if (action != null) {
                        action.invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ((Function0) target).invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    PlayerActivity playerActivity = (PlayerActivity) target;
                    int i = PlayerActivity.$stable;
                    androidx.mediarouter.app.c_2 mediaRouteChooserDialog = new androidx.mediarouter.app.c_2(playerActivity);
                    v8.z_2.a_2 mediaRouteSelector = new v8.z_2.a_2();
                    // Both category strings are added to the selector, its c() result is passed to
                    // the dialog's i(), and the dialog is shown last.
                    mediaRouteSelector.b("android.media.intent.category.LIVE_AUDIO");
                    mediaRouteSelector.b("android.media.intent.category.REMOTE_PLAYBACK");
                    mediaRouteChooserDialog.i(mediaRouteSelector.c());
                    mediaRouteChooserDialog.show();
                    return Unit.INSTANCE;
                }
        }
    }
}
