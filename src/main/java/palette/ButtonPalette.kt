package palette

import theme.AppColors

/** Colours of the filled action buttons. */
object ButtonPalette {
    /** The accent at 40% of its opacity, as the other filled buttons show when disabled. */
    val disabledContainer = AppColors.accent.copy(alpha = AppColors.accent.alpha * 0.4f)
}
