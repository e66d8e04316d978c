/*
 * Two composable wrappers render content inside TileInfoBinding with a Typography taken from a
 * default holder, chosen by DisposableUtils.isCompact at composition. Each opens a restart group
 * under its own fixed key, skips the body when the low bits of changed mark it unchanged, and
 * registers a restart lambda after closing the group.
 */
package app.ui.compose;

import app.download.MiniPlayerAction;

import app.ui.TileInfoBinding;
import androidx.compose.material3.Typography;

import androidx.compose.runtime.internal.ComposableLambda;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import ui.components.DisposableUtils;

public final class MainComposables {

  /**
   * wraps content in TileInfoBinding with a value from DefaultProviders,
   * picked by DisposableUtils.isCompact
   */
  public static void renderThemeOverlay(ComposableLambda content, Composer composer, int changed) {

    Composer restartComposer = composer.startRestartGroup(41956359);

    if (restartComposer.shouldExecute((changed & 3) != 2, changed & 1)) {
      // The result of invoke is cast to Typography, so a holder returning another type throws
      // ClassCastException here. isCompact true picks defaultLoader, false picks defaultSource.
      TileInfoBinding.render(null, null, DisposableUtils.isCompact(restartComposer) ? (Typography) DefaultProviders.defaultLoader.invoke() : (Typography) DefaultProviders.defaultSource.invoke(), content, restartComposer, 3072);
    } else {
      restartComposer.skipToGroupEnd();
    }

    ScopeUpdateScope end = restartComposer.endRestartGroup();

    if (end != null) {
      // SettingsPreviewLambda calls this same method again, so rerunning this scope repeats
      // renderThemeOverlay with the stored content.
      end.updateScope(new SettingsPreviewLambda(content, changed));
    }
    
  }

  /**
   * wraps content in TileInfoBinding with a value from DefaultFilters,
   * picked by DisposableUtils.isCompact
   */
  public static void renderThemeBackground(ComposableLambda content, Composer composer, int changed) {
    
    Composer restartComposer = composer.startRestartGroup(1289818409);

    if (restartComposer.shouldExecute((changed & 3) != 2, changed & 1)) {
      // Same shape as renderThemeOverlay: isCompact true picks defaultFilter, false picks
      // defaultSorter.
      TileInfoBinding.render(null, null, DisposableUtils.isCompact(restartComposer) ? (Typography) DefaultFilters.defaultFilter.invoke() : (Typography) DefaultFilters.defaultSorter.invoke(), content, restartComposer, 3072);
    } else {
      restartComposer.skipToGroupEnd();
    }
  
    ScopeUpdateScope end = restartComposer.endRestartGroup();
  
    if (end != null) {
      end.updateScope(new MiniPlayerAction(content, changed));
    }
    
  }

}
