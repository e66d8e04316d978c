// Adapter: crash.CrashReporter stands for com.google.firebase.crashlytics.FirebaseCrashlytics
// (the stand-in in stubs/); callers reach it through getInstance().
package crash

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashReporter {
    @JvmStatic
    fun getInstance(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
}
