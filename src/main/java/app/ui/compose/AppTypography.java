package app.ui.compose;

import f3.TextStyles;

import androidx.compose.ui.unit.TextUnitKt;

import material.AppTextStyles;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.TextStyle;
import text.FontWeight;

/**
 * app-wide standard application text styles
 */
public final class AppTypography {

  public static final AppTextStyles typography;

  static {

    // Every style below uses lato; chromatica and poppins are not used here.
    final FontFamily latoFamily = FontFamilies.latoFamily;

    // AppTextStyles takes styles by position. Sizes run 36, 24, 20, 18, 16, 15, 13 and 20 sp; the
    // first two use FontWeight.d and the rest FontWeight.C.
    typography = new AppTextStyles(
      TextStyles.create(
        0L, TextUnitKt.getSp(36),
        FontWeight.d,
        latoFamily,
        0L, 
        0,
        0L,
        16777177),
      TextStyles.create(
        0L,
        TextUnitKt.getSp(24),
        FontWeight.d,
        latoFamily,
        0L,
        0,
        0L,
        16777177),
      TextStyles.create(
        0L,
        TextUnitKt.getSp(20),
        FontWeight.C,
        latoFamily,
        0L,
        0,
        0L,
        16777177),
      TextStyles.create(
        0L,
        TextUnitKt.getSp(18),
        FontWeight.C,
        latoFamily,
        0L,
        0,
        0L,
        16777177),
      TextStyles.create(
        0L,
        TextUnitKt.getSp(16),
        FontWeight.C,
        latoFamily,
        0L,
        0,
        0L,
        16777177),
      TextStyles.create(
        0L,
        TextUnitKt.getSp(15),
        FontWeight.C,
        latoFamily,
        0L,
        0,
        0L,
        16777177),
      TextStyles.create(
        0L,
        TextUnitKt.getSp(13),
        FontWeight.C,
        latoFamily, 
        0L,
        0,
        0L,
        16777177),
      TextStyles.create(
        0L,
        TextUnitKt.getSp(20),
        FontWeight.C,
        latoFamily,
        0L,
        0,
        0L,
        16777177),
      12737);

  }

  // Named styles that the Compose screens read. Each hands on to a style above or to the named styles
  // of the theme package; screens that do the same thing share a style: the top-bar titles and row
  // titles take h4, the times h1 and the descriptions body1, as on the bedtime-reminder screen, which
  // reads h1, h4 and body1 itself.
  public static final TextStyle h1 = typography.getH1();
  public static final TextStyle h4 = typography.getH4();
  public static final TextStyle body1 = typography.getBody1();
  public static final TextStyle header = h4;
  public static final TextStyle title = h4;
  public static final TextStyle headline = h4;
  public static final TextStyle headlineLarge = h4;
  public static final TextStyle displayLarge = h1;
  public static final TextStyle titleSmall = body1;
  public static final TextStyle body = theme.AppTextStylesKt.getAppTypography().getBodyText();
  public static final TextStyle label = body;
  public static final TextStyle dialogMessage = theme.AppTextStyles.INSTANCE.getDialogMessageStyle();
  public static final TextStyle dialogBody = dialogMessage;
  public static final TextStyle captionStyle = app.ui.theme.TextStyles.INSTANCE.getCaption();
  // No named label style exists: the small label beside an icon takes body2 (13 sp).
  public static final TextStyle labelStyle = typography.getBody2();
  public static final Styles styles = new Styles(h4);

  /** Styles of the home rows. */
  public static final class Styles {
    public final TextStyle rowTitle;

    Styles(TextStyle rowTitle) {
      this.rowTitle = rowTitle;
    }
  }
  
}
