/*
 * Kotlin no-argument function that runs one of four unrelated actions by kind, casting target to
 * the type that kind needs. Kind 0 finishes the landing activity and then shows the subscribe
 * screen. Kind 1 returns the profile-icons cache from loadCache. Kind 2 returns a new i3_2 built
 * from an s1_2 target. Any other kind turns off loading on a SubscribeViewModel and replaces its
 * view state.
 */
package app.interactive;

import app.ui.actions.s1_2;

import app.subscribe.SubscribeViewModel;
import app.subscribe.SubscribeViewState;

import com.jalromex.sleepstories.data.filters.ProfileIconsStorageSharedPrefsDataSource;
import com.zaltevio.interactives.landing.InteractiveLandingActivity;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import n0.i3_2;

public final class LandingActions implements Function0 {
    public final int kind;
    public final Object target;

    public LandingActions(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                InteractiveLandingActivity interactiveLandingActivity = (InteractiveLandingActivity) this.target;
                interactiveLandingActivity.finish();
                // finish only schedules the activity's end, so the activity can still show the
                // subscribe screen after it.
                interactiveLandingActivity.showSubscribeScreen();
                return Unit.INSTANCE;
            case 1:
                return ProfileIconsStorageSharedPrefsDataSource.loadCache((ProfileIconsStorageSharedPrefsDataSource) this.target);
            case 2:
                s1_2 source = (s1_2) this.target;
                return new i3_2(source);
            default:
                SubscribeViewModel subscribeViewModel = (SubscribeViewModel) this.target;
                // Loading is switched off before the view state is replaced, so both changes are
                // made in this order on each call.
                subscribeViewModel.setLoading(false);
                MutableStateFlow viewState = subscribeViewModel.viewState;
                Object value;
                // retry until the state is swapped without a concurrent change
                while (!viewState.a(value = viewState.getValue(),
                        SubscribeViewState.copy$default((SubscribeViewState) value, null, null, null, false, null, null, null, null, null, false,
                        false, false, false, false, false, null, false, false, false, false, false, false, false,
                        false, false, true, null, null, false, 1946157055))) {}
                return Unit.INSTANCE;
        }
    }
}
