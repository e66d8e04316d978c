// Stands for kotlinx.coroutines.flow under obfuscated names: v0_2 = MutableStateFlow, h0_2 = StateFlow,
// j0_2 = SharedFlow, f_2 = Flow, g_2 = FlowCollector; w0_2.a = MutableStateFlow(value);
// q0_2 = SharingStarted, its Companion a_2 with b = Lazily (declaration order: Eagerly, Lazily).
package hs

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted

typealias j0_2<T> = kotlinx.coroutines.flow.SharedFlow<T>
typealias f_2<T> = kotlinx.coroutines.flow.Flow<T>


class q0_2 private constructor() {
    object a_2 {
        @JvmField
        val b: SharingStarted = SharingStarted.Lazily
    }
}
