// Stands for com.google.firebase.crashlytics.FirebaseCrashlytics (stand-in in stubs/) under the
// obfuscated name ng.c_2: a() = getInstance(); on it, b = log(message), c = recordException(throwable).
package ng

import com.google.firebase.crashlytics.FirebaseCrashlytics

class c_2 private constructor(private val crashlytics: FirebaseCrashlytics) {
    fun b(message: String) = crashlytics.log(message)

    fun c(throwable: Throwable) = crashlytics.recordException(throwable)

    companion object {
        @JvmStatic
        fun a(): c_2 = c_2(FirebaseCrashlytics.getInstance())
    }
}
