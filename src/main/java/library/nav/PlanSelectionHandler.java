/*
 * Two behaviours chosen by kind. Kind 0 takes a Profile from a LibraryTabFragment and sets a
 * playback state on its MainActivity. Other kinds write a profile name into the MainActivity view
 * model's view state.
 */
package library.nav;

import com.jalromex.sleepstories.data.model.profiles.Profile;
import com.jalromex.sleepstories.ui.library.LibraryTabFragment;
import com.jalromex.sleepstories.ui.main.MainActivity;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import app.navigation3.MainViewState;

import app.navigation3.ToggleFlags;
import kotlin.jvm.functions.Function1;

public final class PlanSelectionHandler implements Function1 {

    public final int kind;
    public final Object target;

    public PlanSelectionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is detached, and
                // the cast assumes the host is MainActivity; the profile argument is not read.
                final androidx.fragment.app.Fragment fragment = (LibraryTabFragment) target;
                final Profile profile = (Profile) arg;
                ((MainActivity) fragment.requireActivity()).setPlaybackState(new ToggleFlags.FlagsVariantD(24, true, true, true));
                return Unit.INSTANCE;
            default:
                MainActivity mainActivity = (MainActivity) target;
                String profileName = (String) arg;
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                MutableStateFlow viewState = mainActivity.getMainViewModel().getViewStateFlow();
                // Each retry rereads the value and rebuilds the copy, so concurrent changes to the
                // two kept fields are not lost; a null name becomes an empty string.
                Object value;
                // retry until the new state is swapped in atomically
                while (!viewState.compareAndSet(value = viewState.getValue(), ((MainViewState) value).copy(((MainViewState) value).getShowAccountLinkedDialog(), ((MainViewState) value).getShowLoginScreenWithEmail(), profileName != null ? profileName : ""))) {
                }
                return Unit.INSTANCE;
        }
    }

}
