// Adapter: k4_2 stands for androidx.navigation.NavOptionsBuilderKt; `b` is navOptions(builder).
package com.google.android.gms.internal.play_billing

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions

object k4_2 {
    @JvmStatic
    fun b(optionsBuilder: (NavOptionsBuilder) -> Any?): NavOptions = navOptions { optionsBuilder(this) }
}
