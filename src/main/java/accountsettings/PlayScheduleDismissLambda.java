/*
 * Serves as a dismiss callback that sends a back press to the activity hosting a
 * PlayScheduleFragment.
 */
package accountsettings;

import com.jalromex.sleepstories.ui.settings.subsettings.PlayScheduleFragment;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PlayScheduleDismissLambda implements Function0 {

    public PlayScheduleDismissLambda(PlayScheduleFragment playScheduleFragment) {
        this.fragment = playScheduleFragment;
    }

    @Override
    public final Object invoke() {
        OnBackPressedDispatcher dispatcher;
        FragmentActivity activity = this.fragment.getActivity();
        // If the fragment has no activity, or the activity returns no dispatcher, the call does
        // nothing and still returns Unit.
        if (activity != null && (dispatcher = activity.getOnBackPressedDispatcher()) != null) {
            dispatcher.onBackPressed();
        }
        return Unit.INSTANCE;
    }

    public final PlayScheduleFragment fragment;
}
