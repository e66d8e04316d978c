// Adapter: f1.r4_2 stands for androidx.compose.runtime.SnapshotStateKt.
package f1

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf

object r4_2 {
    /** mutableStateOf(value) */
    @JvmStatic
    fun <T> h(value: T): MutableState<T> = mutableStateOf(value)

    /** derivedStateOf(calculation) */
    @JvmStatic
    fun <T> f(calculation: () -> T): State<T> = derivedStateOf(calculation)
}
