/*
 * Captures one HomeRoute call, meaning its navigation, favourites, search, profile and retry
 * callbacks plus the view model, so that Compose can rerun it with a new composer on
 * recomposition.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SettingsLambda implements Function2 {
    /**
     * The view model is passed last, after all the callbacks, matching HomeRoute's parameter
     * order.
     */
    public final HomeViewModel $viewModel;
    public final Function1 $onOpenCollection;
    public final Function1 $onOpenInteractive;
    public final Function1 $onOpenPlaylist;
    public final Function1 $onOpenStory;
    public final Function0 $onOpenProfile;
    public final Function0 $onOpenSearch;
    public final Function1 $onToggleFavorites;
    public final Function0 $onRetry;

    /**
     * Arguments arrive in HomeRoute's order, which differs from the field declaration order, so
     * match them by name when editing.
     */
    public SettingsLambda(Function1 onOpenStory, Function1 onOpenPlaylist, Function1 onOpenInteractive, Function1 onOpenCollection, Function1 onToggleFavorites, Function0 onOpenSearch, Function0 onOpenProfile, Function0 onRetry, HomeViewModel homeViewModel, int changed) {
        this.$onOpenStory = onOpenStory;
        this.$onOpenPlaylist = onOpenPlaylist;
        this.$onOpenInteractive = onOpenInteractive;
        this.$onOpenCollection = onOpenCollection;
        this.$onToggleFavorites = onToggleFavorites;
        this.$onOpenSearch = onOpenSearch;
        this.$onOpenProfile = onOpenProfile;
        this.$onRetry = onRetry;
        this.$viewModel = homeViewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // A constant 1 goes through updateChangedFlags in place of the caller's flags, which
        // forces HomeRoute to recompute rather than skip. The second invoke argument is ignored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        HomeContentKt.HomeRoute(this.$onOpenStory, this.$onOpenPlaylist, this.$onOpenInteractive, this.$onOpenCollection, this.$onToggleFavorites, this.$onOpenSearch, this.$onOpenProfile, this.$onRetry, this.$viewModel, composer, flags);
        return Unit.INSTANCE;
    }
}
