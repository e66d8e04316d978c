/*
 * Restart callback that renderThemeOverlay registers: invoking it reruns that method with the
 * stored content.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SettingsPreviewLambda implements Function2<Composer,Integer,Unit> {

  public final ComposableLambda state;

  public SettingsPreviewLambda(ComposableLambda state, int changed) {
          this.state = state;
        }

  @Override public Unit invoke(Composer composer, Integer changed) {

    // The flags passed on come from the constant 7 through updateChangedFlags rather than from the
    // changed argument.
    int flags = RecomposeScopeImplKt.updateChangedFlags(7);

    MainComposables.renderThemeOverlay(state, composer, flags);

    return Unit.INSTANCE;

  }

}
