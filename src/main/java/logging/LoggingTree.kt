package logging

import timber.log.Timber

/**
 * The Timber tree the analytics policies plant: it writes each log line to logcat, tagged with the
 * calling class.
 */
class LoggingTree : Timber.DebugTree()
