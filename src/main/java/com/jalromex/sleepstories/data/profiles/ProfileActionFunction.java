package com.jalromex.sleepstories.data.profiles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalromex.sleepstories.media.service.MediaPlaybackService;
import com.jalromex.sleepstories.ui.intro.IntroActivity;
import com.jalromex.sleepstories.ui.settings.subsettings.AccountSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import n0.x1_2;

import io.reactivex.rxjava3.core.SingleEmitter;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import z1.a0_2;

/**
 * One class serves several zero-argument callbacks; what target must be depends on kind, and a
 * mismatch fails at the cast.
 */
public final class ProfileActionFunction implements Function0 {
    // Selects which of the callbacks sharing this class runs
    public final int kind;
    public final Object target;

    public ProfileActionFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return AllProfilesCachingRepository.onDataReadySuccess((SingleEmitter) target);
            case 1:
                {
                    // Stop playback, then restart at the intro screen in a fresh task
                    androidx.fragment.app.Fragment fragment = (AccountSettingsFragment) target;
                    Context context = fragment.a0();
                    Intent intent = new Intent(context, MediaPlaybackService.class);
                    // Playback is stopped before the intro screen starts, so the service does not
                    // keep playing once the task is cleared.
                    intent.setAction("stop_playback");
                    fragment.Y().startService(intent);
                    int i = IntroActivity.initToken;
                    Intent introIntent = IntroActivity.Companion.newIntent(fragment.a0());
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                    introIntent.setFlags(268468224);
                    fragment.f0(introIntent, null);
                    Activity activity = fragment.k();
                    // The activity is finished only when k() returns one; a null result is
                    // skipped.
                    if (activity != null) {
                        activity.finish();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any kind other than 0 or 1 expects a w0.i_2 node.
                    w0.i_2 node = (w0.i_2) target;
                    x1_2 state = node.N;
                    a0_2 focusRequester = node.T;
                    // When b() is false, focus is requested. Otherwise the keyboard controller is
                    // used, but only if one is set.
                    if (!state.b()) {
                        a0_2.a(focusRequester);
                    } else {
                        SoftwareKeyboardController keyboardController = state.c;
                        if (keyboardController != null) {
                            keyboardController.a();
                        }
                    }
                    // This branch returns TRUE on every path, whichever action ran.
                    return Boolean.TRUE;
                }
        }
    }
}
