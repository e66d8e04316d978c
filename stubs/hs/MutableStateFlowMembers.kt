// Renamed members of kotlinx.coroutines.flow.MutableStateFlow (kotlinx-coroutines) under their
// obfuscated names: a = compareAndSet.
package hs

import kotlinx.coroutines.flow.MutableStateFlow

fun <T> MutableStateFlow<T>.a(expect: T, update: T): Boolean = compareAndSet(expect, update)
