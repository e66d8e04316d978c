// Adapter: w.c_2 stands for androidx.compose.animation.core.Animatable;
// `c_2(initialValue, typeConverter, visibilityThreshold, mask)` builds one, the label at its default.
package w

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter

typealias c_2<T, V> = Animatable<T, V>

fun <T, V : AnimationVector> c_2(initialValue: T, typeConverter: TwoWayConverter<T, V>, visibilityThreshold: T?, mask: Int): Animatable<T, V> =
    Animatable(initialValue, typeConverter, if (mask and 4 != 0) null else visibilityThreshold)

/** Animatable.getValue() under its obfuscated name d. */
fun <T, V : AnimationVector> Animatable<T, V>.d(): T = value

/** Animatable.isRunning under its obfuscated name e. */
fun <T, V : AnimationVector> Animatable<T, V>.e(): Boolean = isRunning
