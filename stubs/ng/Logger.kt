// Stands for com.google.firebase.crashlytics.FirebaseCrashlytics (stand-in in stubs/) under the invented name ng.Logger.
package ng

typealias Logger = com.google.firebase.crashlytics.FirebaseCrashlytics
