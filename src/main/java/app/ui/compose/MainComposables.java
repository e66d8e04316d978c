package app.ui.compose;

import app.download.MiniPlayerAction;

import app.ui.TileInfoBinding;
import app.ui.Typography;

import androidx.compose.runtime.internal.ComposableLambda;

import material.CompositionLocal;
import material.CompositionLocals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import runtime.WakeLockManager;

import ui.components.DisposableUtils;

public final class MainComposables {

  /**
   * first theme value passed to ThemeProvider by ContentChecks
   */
  public static final CompositionLocal textStyle;
   
  static {

    textStyle = CompositionLocals
      .create(TextStyleDefaults.factory, TextStyleDefaults.fallback, 3966);

  }

  /**
   * wraps content in TileInfoBinding with a value from DefaultProviders,
   * picked by DisposableUtils.isCompact
   */
  public static void renderThemeOverlay(ComposableLambda content, Composer composer, int changed) {

    // This key must differ from renderThemeBackground's and stay fixed across releases of the
    // composition.
    Composer restartComposer = composer.startRestartGroup(41956359);

    if (restartComposer.shouldExecute((changed & 3) != 2, changed & 1)) {
      // Both branches cast invoke() to Typography, so a provider returning any other type throws
      // ClassCastException here.
      TileInfoBinding.render(null, null, DisposableUtils.isCompact(restartComposer) ? (Typography) DefaultProviders.defaultLoader.invoke() : (Typography) DefaultProviders.defaultSource.invoke(), content, restartComposer, 3072);
    } else {
      restartComposer.skipToGroupEnd();
    }

    WakeLockManager end = restartComposer.endRestartGroup();

    // A non-null scope lets recomposition re-run only this function with the same content.
    if (end != null) {
      end.restartBlock = new SettingsPreviewLambda(content, changed);
    }
    
  }

  /**
   * wraps content in TileInfoBinding with a value from DefaultFilters,
   * picked by DisposableUtils.isCompact
   */
  public static void renderThemeBackground(ComposableLambda content, Composer composer, int changed) {
    
    Composer restartComposer = composer.startRestartGroup(1289818409);

    if (restartComposer.shouldExecute((changed & 3) != 2, changed & 1)) {
      // Compact picks defaultFilter and otherwise defaultSorter; both results need the same
      // Typography cast as above.
      TileInfoBinding.render(null, null, DisposableUtils.isCompact(restartComposer) ? (Typography) DefaultFilters.defaultFilter.invoke() : (Typography) DefaultFilters.defaultSorter.invoke(), content, restartComposer, 3072);
    } else {
      restartComposer.skipToGroupEnd();
    }
  
    WakeLockManager end = restartComposer.endRestartGroup();
  
    if (end != null) {
      end.restartBlock = new MiniPlayerAction(content, changed);
    }
    
  }

}
