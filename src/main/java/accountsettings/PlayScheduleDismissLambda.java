package accountsettings;

import com.jalromex.sleepstories.ui.settings.subsettings.PlayScheduleFragment;

import d.e0_2;
import d.q_2;

import fp.a_2;

import kotlin.Unit;

public final class PlayScheduleDismissLambda implements a_2 {

    public PlayScheduleDismissLambda(PlayScheduleFragment playScheduleFragment) {
        this.fragment = playScheduleFragment;
    }

    @Override
    public final Object invoke() {
        e0_2 dispatcher;
        q_2 activity = this.fragment.k();
        if (activity != null && (dispatcher = activity.b()) != null) {
            dispatcher.c();
        }
        return Unit.INSTANCE;
    }

    public final PlayScheduleFragment fragment;
}
