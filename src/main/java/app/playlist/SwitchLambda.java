/*
 * Composable content with two kinds, fixed by the constructor used. A ComposableLambda gives kind
 * 1, which draws that lambda inside ThemeKt.AppTheme. A CustomPlaylistDetailViewModel gives kind
 * 0, which draws AddToPlaylistScreen.Content for it.
 */
package app.playlist;

import app.playlist.rename.CustomPlaylistDetailViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import theme.ThemeKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class SwitchLambda implements Function2 {
    public final int kind;
    public final Object $viewModel;

    public SwitchLambda(ComposableLambda composableLambda) {
        this.kind = 1;
        this.$viewModel = composableLambda;
    }

    /**
     * The int argument does not affect the kind; this constructor always sets 0.
     */
    public SwitchLambda(CustomPlaylistDetailViewModel viewModel, int i) {
        this.kind = 0;
        this.$viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kind 0 ignores the caller's changed value and always passes
                // updateChangedFlags(1).
                AddToPlaylistScreen.INSTANCE.Content((CustomPlaylistDetailViewModel) this.$viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ComposableLambda composableLambda = (ComposableLambda) this.$viewModel;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // Changed bits 0 to 1 equal to 2 mean nothing changed. For example, changed = 2
                // lets the composer skip, and then the theme is not drawn again.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The wrapped lambda is passed as the theme's content with flags 0.
                    ThemeKt.AppTheme((kotlin.jvm.functions.Function2) composableLambda, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
