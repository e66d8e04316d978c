/*
 * Builds three Compose font families once, at class load, from bundled font resources. Each font
 * is paired with a FontWeight constant: lato with four weights, chromatica with three and poppins
 * with two. AppTypography builds its text styles on latoFamily.
 */
package app.ui.compose;

import com.jalromex.sleepstories.R;

import layout.FontFactory;
import layout.FontFamilyFactory;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import text.FontWeight;

/**
 * font families built from the bundled font resources
 */
public final class FontFamilies {

  /**
   * These are assigned in the static block below. primary and secondary copy them and are non-null
   * only because they're declared after that block. Java runs static initialisers in textual
   * order, so moving those two above the block would leave them null.
   */
  public static final FontFamily latoFamily; 
  public static final FontFamily chromaticaFamily;
  public static final FontFamily poppinsFamily;

  static {

    // Every font passes the same third argument, 12; FontFamilyFactory.create receives the fonts
    // in the order written.
    final Font latoBlack = FontFactory
      .create(R.font.lato_black, FontWeight.A, 12);
    final Font latoBold = FontFactory
      .create(R.font.lato_bold, FontWeight.z, 12);
    final Font latoSemibold = FontFactory
      .create(R.font.lato_semibold, FontWeight.d, 12);
    final Font latoRegular = FontFactory
      .create(R.font.lato_regular, FontWeight.C, 12);
    latoFamily = FontFamilyFactory
      .create(latoBlack, latoBold, latoSemibold, latoRegular);

    final Font chromaticaRegular = FontFactory
      .create(R.font.chromatica_regular, FontWeight.C, 12);
    final Font chromaticaBlack = FontFactory
      .create(R.font.chromatica_black, FontWeight.A, 12);
    final Font chromaticaBold = FontFactory
      .create(R.font.chromatica_bold, FontWeight.z, 12);
    chromaticaFamily = FontFamilyFactory
      .create(chromaticaRegular, chromaticaBlack, chromaticaBold);

    final Font poppinsBold = FontFactory
      .create(R.font.poppins_bold, FontWeight.E, 12);
    final Font poppinsRegular = FontFactory
      .create(R.font.poppins_regular, FontWeight.C, 12);
    poppinsFamily = FontFamilyFactory
      .create(poppinsBold, poppinsRegular);

  }

  // The two roles of the material type scale (app.dialogs.ThemeDefaults): chromatica, the heading
  // font, for the display styles, and lato, the text font, for the rest.
  public static final FontFamily primary = chromaticaFamily;
  public static final FontFamily secondary = latoFamily;
  
}
