/*
 * Kotlin no-argument function choosing one of four actions by kind and casting target to that
 * kind's type. Kind 0 finishes the landing activity and shows the subscribe screen, kind 1 passes
 * target to u2.t_2.a, kind 2 returns what RecommendedPlaylistsSharedPrefsDataSource.loadCache
 * gives, and any other kind calls h(true) on target's R field.
 */
package app.interactive;

import com.jalromex.sleepstories.data.filters.RecommendedPlaylistsSharedPrefsDataSource;
import com.zaltevio.interactives.landing.InteractiveLandingActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NavigationActions implements Function0 {
    public final int kind;
    public final Object target;

    public NavigationActions(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                InteractiveLandingActivity interactiveLandingActivity = (InteractiveLandingActivity) this.target;
                interactiveLandingActivity.finish();
                // finish only schedules the end, so showing the subscribe screen afterwards still
                // works from this activity.
                interactiveLandingActivity.showSubscribeScreen();
                return Unit.INSTANCE;
            case 1:
                u2.t_2.a((b1.a_2) this.target);
                return Unit.INSTANCE;
            case 2:
                return RecommendedPlaylistsSharedPrefsDataSource.loadCache((RecommendedPlaylistsSharedPrefsDataSource) this.target);
            default:
                ((w0.i_2) this.target).R.h(true);
                // Unlike the other kinds, which return Unit, this one returns Boolean.TRUE, so
                // callers of this kind must expect a Boolean.
                return Boolean.TRUE;
        }
    }
}
