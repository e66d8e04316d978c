// Adapter: f1.n2_2 stands for the library's snapshot MutableIntState; `n2_2(v)` builds one
// (mutableIntStateOf).
package f1

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

fun n2_2(value: Int): MutableIntState = mutableIntStateOf(value)
