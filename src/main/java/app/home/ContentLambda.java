/*
 * Holds the arguments of one HomeScaffold call so that Compose can run that call again on its own
 * when the scope recomposes. Each invoke replays the same captured state and callbacks with the
 * composer it is given, and returns Unit.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLambda implements Function2 {
    public final Function2 $content;
    public final HomeViewState $state;
    public final Function1 $onOpenCollection;
    public final Function1 $onOpenInteractive;
    public final Function1 $onOpenPlaylist;
    public final Function1 $onOpenStory;
    public final Function0 $onProfileClick;
    public final Function0 $onRetry;
    public final Function0 $onSearch;
    public final Function1 $onUpsellClick;
    public final Function0 $onUpsellDismiss;

    /**
     * Arguments arrive in the order HomeScaffold takes them, and invoke passes them back in that
     * same order.
     */
    public ContentLambda(HomeViewState homeViewState, Function0 onRetry, Function0 onSearch, Function2 content, Function1 onUpsellClick, Function0 onUpsellDismiss, Function0 onProfileClick, Function1 onOpenStory, Function1 onOpenPlaylist, Function1 onOpenInteractive, Function1 onOpenCollection, int changed) {
        this.$state = homeViewState;
        this.$onRetry = onRetry;
        this.$onSearch = onSearch;
        this.$content = content;
        this.$onUpsellClick = onUpsellClick;
        this.$onUpsellDismiss = onUpsellDismiss;
        this.$onProfileClick = onProfileClick;
        this.$onOpenStory = onOpenStory;
        this.$onOpenPlaylist = onOpenPlaylist;
        this.$onOpenInteractive = onOpenInteractive;
        this.$onOpenCollection = onOpenCollection;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The caller's flags are not used. A constant 1, which sets Compose's force bit, goes
        // through updateChangedFlags so that HomeScaffold recomputes its inputs rather than
        // skipping them.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        HomeContentKt.HomeScaffold(this.$state, this.$onRetry, this.$onSearch, this.$content, this.$onUpsellClick, this.$onUpsellDismiss, this.$onProfileClick, this.$onOpenStory, this.$onOpenPlaylist, this.$onOpenInteractive, this.$onOpenCollection, composer, flags, 0);
        // Unit is returned because a Function2 must yield an Object even though the composable
        // call returns nothing.
        return Unit.INSTANCE;
    }
}
