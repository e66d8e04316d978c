// Adapter: f1.q_2 stands for androidx.compose.runtime.Composer. The one-letter extensions below
// are its renamed members as the decompiled callers use them; `f1.q_2.a_2.a` is Composer.Empty.
@file:OptIn(InternalComposeApi::class)

package f1

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

typealias q_2 = Composer

val Composer.Companion.a_2: Composer.Companion get() = this

val Composer.Companion.a: Any get() = Empty

/**
 * Takes flags before parametersChanged, the reverse of Compose's
 * Composer.shouldExecute(parametersChanged, flags), and swaps them back when it calls that method.
 */
fun Composer.B(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

fun Composer.M(key: Int) = startReplaceGroup(key)

fun Composer.C() = endReplaceGroup()

fun Composer.q(key: Int): Composer = startRestartGroup(key)

fun Composer.W(): ScopeUpdateScope? = endRestartGroup()

fun Composer.g(): Any? = rememberedValue()

fun Composer.E(value: Any?) = updateRememberedValue(value)

fun Composer.L(value: Any?): Boolean = changed(value)

fun Composer.l(value: Any?): Boolean = changedInstance(value)

fun Composer.d(value: Boolean): Boolean = changed(value)

fun Composer.i(value: Int): Boolean = changed(value)

fun Composer.h(value: Float): Boolean = changed(value)

fun Composer.j(value: Long): Boolean = changed(value)

fun Composer.v() = skipToGroupEnd()

fun Composer.s() = startReusableNode()

fun Composer.m(): Boolean = inserting

val Composer.S: Boolean get() = inserting

fun <T> Composer.D(factory: () -> T) = createNode(factory)

fun Composer.A() = useNode()

fun Composer.J() = endNode()

/** Closes a node (`true`) or a replace group (`false`). */
fun Composer.U(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

fun Composer.u(): Applier<*>? = applier

fun Composer.y(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.P(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.w(): Long = compositeKeyHashCode

fun Composer.F(): Long = compositeKeyHashCode

val Composer.T: Long get() = compositeKeyHashCode

fun <T> Composer.z(key: CompositionLocal<T>): T = consume(key)

fun Composer.v0() = startDefaults()

fun Composer.c0(): Boolean = defaultsInvalid

fun Composer.V() = endDefaults()
