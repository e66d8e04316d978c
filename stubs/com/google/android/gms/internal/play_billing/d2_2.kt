// Adapter: d2_2 (a shrinker-moved class under the billing package name) stands for
// androidx.compose.ui.draw.AlphaKt: `a(modifier, alpha)` is Modifier.alpha(alpha).
package com.google.android.gms.internal.play_billing

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

object d2_2 {
    /** modifier.alpha(alpha) */
    @JvmStatic
    fun a(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
