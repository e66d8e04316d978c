// Adapter: app.crash.CrashReporter stands for com.google.firebase.crashlytics.FirebaseCrashlytics
// (the stand-in in stubs/).
package app.crash

typealias CrashReporter = com.google.firebase.crashlytics.FirebaseCrashlytics
