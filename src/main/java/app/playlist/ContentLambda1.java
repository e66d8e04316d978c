/*
 * Recompose callback that runs PlaylistSearchScreen.BindSearchScreen again with the two view
 * models captured at construction and the composer it is given. It ignores the incoming changed
 * value and always passes updateChangedFlags(1) instead.
 */
package app.playlist;

import app.listeners.CustomPlaylistViewModel;
import app.playlist.rename.SuggestionsViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ContentLambda1 implements Function2 {
    public final SuggestionsViewModel $state;
    public final CustomPlaylistViewModel $navigator;

    public ContentLambda1(SuggestionsViewModel suggestionsViewModel, CustomPlaylistViewModel customPlaylistViewModel, int i) {
        this.$state = suggestionsViewModel;
        this.$navigator = customPlaylistViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags are computed from the constant 1 on every call, so they never depend on the
        // caller's second argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PlaylistSearchScreen.BindSearchScreen(this.$state, this.$navigator, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
