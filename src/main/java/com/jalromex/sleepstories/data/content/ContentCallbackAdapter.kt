/*
 * One object serves as an RxJava Consumer, an ActivityResult callback and a g2_2.c_2
 * implementation. Each interface method casts target to the type it needs, so target must match
 * the callback actually used.
 */
package com.jalromex.sleepstories.data.content

import android.os.RemoteException

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import events.EventCallback

import app.navigation3.MainActivityRouter

import t8.g2_2
import t8.m_2
import io.reactivex.rxjava3.functions.Consumer

// Forwards callbacks to the target selected by [kind]
class ContentCallbackAdapter(
    val kind: Int,
    val target: Any?
) : Consumer<Any?>, ActivityResultCallback<ActivityResult>, g2_2.c_2 {

    override fun accept(o: Any?) {
        when (kind) {
            // With kind 0, target is treated as the CombinedContentCallback for the static helper.
            // Every other kind treats target as an EventCallback.
            0 -> ContentCombinedRepository.handleCombinedResult(target as CombinedContentCallback, o)
            else -> (target as EventCallback).invoke(o)
        }
    }

    /**
     * Ignores kind and forwards the result to target's router with the fixed first argument 40002.
     */
    override fun onActivityResult(result: ActivityResult) {
        (target as MainActivityRouter).onActivityResult(40002, result)
    }

    @Throws(RemoteException::class)
    override fun c(service: m_2, value: Int) {
        service.X2((target as g2_2).c, value)
    }
}
