package app.ui.components

import androidx.compose.runtime.Composer

/**
 * The opening shared by the modifyIf lambdas: checks the receiver and starts the replaceable group
 * that the caller ends with endReplaceableGroup.
 */
object TraceHooks {
    @JvmStatic
    @Suppress("DEPRECATION", "UNUSED_PARAMETER")
    fun startTracedGroup(changed: Int?, modifier: Any?, name: String, composer: Composer, key: Int) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, name)
        composer.startReplaceableGroup(key)
    }

    @JvmStatic
    fun beginModifyIf(changed: Int?, modifier: Any?, name: String, composer: Composer, key: Int) {
        startTracedGroup(changed, modifier, name, composer, key)
    }

    @JvmStatic
    fun startModifierGroup(changed: Int?, modifier: Any?, name: String, composer: Composer, key: Int) {
        startTracedGroup(changed, modifier, name, composer, key)
    }

    @JvmStatic
    fun enterGroup(changed: Int?, modifier: Any?, name: String, composer: Composer, key: Int) {
        startTracedGroup(changed, modifier, name, composer, key)
    }
}

/** The name ModifierLambda gives TraceHooks. */
typealias ComposerSupport = TraceHooks
