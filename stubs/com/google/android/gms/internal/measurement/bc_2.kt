// Adapter: com.google.android.gms.internal.measurement.bc_2 is the R8-merged class that holds the
// app's copy of androidx.media3.common.util.Assertions (media3): `c` is checkArgument, `g` is
// checkState.
package com.google.android.gms.internal.measurement

import androidx.media3.common.util.Assertions

object bc_2 {
    @JvmStatic
    fun c(expression: Boolean) = Assertions.checkArgument(expression)

    @JvmStatic
    fun g(expression: Boolean) = Assertions.checkState(expression)
}
