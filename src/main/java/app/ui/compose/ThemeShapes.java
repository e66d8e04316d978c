/*
 * Builds the theme's shape set once, at class load; ContentChecks.showContent reads it.
 */
package app.ui.compose;

import material.TextStyle2;

import shapes.ShapeFactory;

public final class ThemeShapes {

  /**
   * shapes passed to ThemeProvider
   */
  public static final TextStyle2 defaultShape;
  
  static {

    // The first and last shapes round all corners by 28.5; the middle one uses custom with 28.5
    // followed by three zeros.
    defaultShape = new TextStyle2(
      ShapeFactory.all(28.5f),
      ShapeFactory.custom(28.5f, 0f, 0f, 0f, 14),
      ShapeFactory.all(28.5f));
    
  }

}
