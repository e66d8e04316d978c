/*
 * Holds the two shared instances, built at class load, that MainComposables.renderThemeOverlay
 * invokes.
 */
package app.ui.compose;

import app.dialogs.ThemeDefaults;

import painter.PainterProvider;

public final class DefaultProviders {

  public static final ThemeDefaults defaultLoader;
  
  public static final PainterProvider defaultSource;

  static {
    
    defaultSource = new PainterProvider(1);

    defaultLoader = new ThemeDefaults(1);

  }

}
