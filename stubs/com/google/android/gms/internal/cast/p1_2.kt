// Stands for kotlinx.coroutines.flow.FlowKt (kotlinx-coroutines) where the obfuscator put it under
// com.google.android.gms.internal.cast.p1_2: h = first.
package com.google.android.gms.internal.cast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

object p1_2 {
    @JvmStatic
    suspend fun <T> h(flow: Flow<T>): T = flow.first()
}
