/*
 * Adapts a Kotlin lambda into a LiveData Observer whose equality and hash code follow the wrapped
 * function, so two wrappers around the same function instance compare as equal.
 */
package com.jalromex.sleepstories.ui.account.forgotpassword

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class ForgotPasswordFunctionObserver<T>(
    private val function: (T) -> Unit
): Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode() = functionDelegate.hashCode()
}
