/*
 * Supplies composable content for two screens, picked by which constructor ran. Kind 0 draws
 * PlaylistButtons.createPlaylistButton for a LibraryTabFragment with a remembered click callback.
 * Kind 1 draws LocationScreen for a SelectLikesViewModel.
 */
package library.nav;

import app.location.SelectLikesViewModel;

import com.jalromex.sleepstories.ui.library.LibraryTabFragment;

import app.ui.tracks.PlaylistButtons;

import app.location.OnboardingScreensKt;

import androidx.window.embedding.z_2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class LibraryTabContent implements Function2 {
    public final int kind;
    public final Object target;

    /**
     * The int argument is not stored; this constructor always selects kind 1.
     */
    public LibraryTabContent(SelectLikesViewModel viewModel, int i) {
        this.kind = 1;
        this.target = (Object) viewModel;
    }

    public LibraryTabContent(LibraryTabFragment libraryTabFragment) {
        this.kind = 0;
        this.target = (Object) libraryTabFragment;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        switch (this.kind) {
            case 0:
                LibraryTabFragment fragment = (LibraryTabFragment) this.target;
                Composer composer = (Composer) obj1;
                int changed = ((Integer) obj2).intValue();
                // When the low two bits of changed equal 2, the first argument is false, which
                // lets shouldExecute skip the body; for example changed = 2 gives false and
                // changed = 1 gives true.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    boolean fragmentChanged = composer.changedInstance(fragment);
                    Object callback = composer.rememberedValue();
                    // The click callback is remembered in the composition and rebuilt only when
                    // the fragment instance changes or no value is stored yet, so recompositions
                    // reuse the same callback object.
                    if (fragmentChanged || callback == Composer.Companion.getEmpty()) {
                        callback = new z_2(2, fragment);
                        composer.updateRememberedValue(callback);
                    }
                    PlaylistButtons.createPlaylistButton(null, (kotlin.jvm.functions.Function0) callback, composer, 0, 1);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                SelectLikesViewModel viewModel = (SelectLikesViewModel) this.target;
                Composer composer2 = (Composer) obj1;
                // RecomposeScopeImplKt.updateChangedFlags(1) is passed on every call, whatever obj2 holds.
                OnboardingScreensKt.LocationScreen(viewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
