// Adapter: state.StateFactory stands for androidx.compose.runtime.SnapshotStateKt's
// mutableStateOf (`state`, `mutable` and `mutableStateOf` all make one with the default policy).
package state

import androidx.compose.runtime.MutableState

object StateFactory {
    @JvmStatic
    fun <T> state(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    @JvmStatic
    fun <T> mutable(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    @JvmStatic
    fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)
}
