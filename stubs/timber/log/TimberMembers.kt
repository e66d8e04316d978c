// Renamed members of timber.log.Timber (Timber 5, its companion Timber.Forest) under their
// obfuscated names: a = d (on Timber.Forest and on a Tree).
package timber.log

fun Timber.Forest.a(message: String?, vararg args: Any?) = Timber.d(message, *args)

fun Timber.Tree.a(message: String?, vararg args: Any?) = d(message, *args)
