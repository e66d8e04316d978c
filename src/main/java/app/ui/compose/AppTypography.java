package app.ui.compose;

import f3.TextStyles;

import app.reflect.TextUnits;

import material.AppTextStyles;

import androidx.compose.ui.text.font.FontFamily;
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
        0L, TextUnits.sp(36),
        FontWeight.d,
        latoFamily,
        0L, 
        0,
        0L,
        16777177),
      TextStyles.create(
        0L,
        TextUnits.sp(24),
        FontWeight.d,
        latoFamily,
        0L,
        0,
        0L,
        16777177),
      TextStyles.create(
        0L,
        TextUnits.sp(20),
        FontWeight.C,
        latoFamily,
        0L,
        0,
        0L,
        16777177),
      TextStyles.create(
        0L,
        TextUnits.sp(18),
        FontWeight.C,
        latoFamily,
        0L,
        0,
        0L,
        16777177),
      TextStyles.create(
        0L,
        TextUnits.sp(16),
        FontWeight.C,
        latoFamily,
        0L,
        0,
        0L,
        16777177),
      TextStyles.create(
        0L,
        TextUnits.sp(15),
        FontWeight.C,
        latoFamily,
        0L,
        0,
        0L,
        16777177),
      TextStyles.create(
        0L,
        TextUnits.sp(13),
        FontWeight.C,
        latoFamily, 
        0L,
        0,
        0L,
        16777177),
      TextStyles.create(
        0L,
        TextUnits.sp(20),
        FontWeight.C,
        latoFamily,
        0L,
        0,
        0L,
        16777177),
      12737);

  }
  
}
