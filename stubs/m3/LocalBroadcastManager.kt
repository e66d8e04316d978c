// Stands for androidx.localbroadcastmanager.content.LocalBroadcastManager under obfuscated names:
// a_2.b(context) = getInstance; c = registerReceiver, d = sendBroadcast, e = unregisterReceiver.
package m3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class a_2 private constructor(private val manager: LocalBroadcastManager) {
    fun c(receiver: BroadcastReceiver, filter: IntentFilter) = manager.registerReceiver(receiver, filter)

    fun d(intent: Intent): Boolean = manager.sendBroadcast(intent)

    fun e(receiver: BroadcastReceiver) = manager.unregisterReceiver(receiver)

    companion object {
        // Each call gives a new a_2, unlike getInstance, which returns one shared instance.
        @JvmStatic
        fun b(context: Context): a_2 = a_2(LocalBroadcastManager.getInstance(context))
    }
}
