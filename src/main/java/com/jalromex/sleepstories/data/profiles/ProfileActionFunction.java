package com.jalromex.sleepstories.data.profiles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalromex.sleepstories.media.service.MediaPlaybackService;
import com.jalromex.sleepstories.ui.intro.IntroActivity;
import com.jalromex.sleepstories.ui.settings.subsettings.AccountSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/**
 * The sign-out callback of the account settings screen (kind 1): target must be an
 * AccountSettingsFragment, and a mismatch fails at the cast.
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
            default:
                {
                    // Stop playback, then restart at the intro screen in a fresh task
                    androidx.fragment.app.Fragment fragment = (AccountSettingsFragment) target;
                    Context context = fragment.requireContext();
                    Intent intent = new Intent(context, MediaPlaybackService.class);
                    // Playback is stopped before the intro screen starts, so the service does not
                    // keep playing once the task is cleared.
                    intent.setAction("stop_playback");
                    fragment.requireActivity().startService(intent);
                    int i = IntroActivity.$stable;
                    Intent introIntent = IntroActivity.IntentFactory.createIntent(fragment.requireContext());
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                    introIntent.setFlags(268468224);
                    fragment.startActivity(introIntent, null);
                    Activity activity = fragment.getActivity();
                    // The activity is finished only when getActivity() returns one; a null result is
                    // skipped.
                    if (activity != null) {
                        activity.finish();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
