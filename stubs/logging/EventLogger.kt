// Stands for com.google.firebase.crashlytics.FirebaseCrashlytics (stand-in in stubs/) under the invented name EventLogger.
package logging

typealias EventLogger = com.google.firebase.crashlytics.FirebaseCrashlytics
