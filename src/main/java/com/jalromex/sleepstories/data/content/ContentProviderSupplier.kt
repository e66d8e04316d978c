/*
 * Zero-argument supplier. Kind 0 builds a JSON filters response adapter. Kind 1 creates an
 * OnBackPressedDispatcher for a ComponentActivity. Any other kind runs a stored Function0 and
 * returns Unit.
 */
package com.jalromex.sleepstories.data.content

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher

// Supplier whose body is selected by [kind]
class ContentProviderSupplier(
    val kind: Int,
    val target: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return (target as ContentDynamicStorageSharedPrefsDataSource).createJsonFiltersResponseAdapter()
            1 -> {
                val activity = target as ComponentActivity
                val dispatcher = OnBackPressedDispatcher(d.h_2(0, activity))
                // On API 33+ the dispatcher is registered from the main thread
                if (Build.VERSION.SDK_INT >= 33) {
                    // From a background thread, the step is posted to the main looper and runs
                    // after the dispatcher has already been returned. Below API 33, no extra step
                    // happens.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper()).post(d.i_2(0, activity, dispatcher))
                    } else {
                        activity.a.a(d.j_2(dispatcher, activity))
                    }
                }
                return dispatcher
            }
            else -> {
                (target as Function0<*>).invoke()
                return Unit
            }
        }
    }
}
