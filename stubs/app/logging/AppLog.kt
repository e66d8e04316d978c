// Stands for timber.log.Timber (Timber 5) under renamed names: AppLog = Timber, AppLog.tree =
// Timber.Forest, AppLogTree = Timber.DebugTree; tag/debug/log/e/plant hand on to Timber.
package app.logging

import timber.log.Timber

object AppLog {
    class AppLogTree : Timber.DebugTree()

    @JvmField
    val tree: Timber.Forest = Timber.Forest

    @JvmStatic
    fun plant(tree: Timber.Tree) = Timber.plant(tree)

    @JvmStatic
    fun tag(tag: String): Timber.Tree = Timber.tag(tag)

    @JvmStatic
    fun debug(message: String?, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun log(message: String?, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun e(t: Throwable?) = Timber.e(t)
}

/** Timber.Forest has no tag setter; setTag hands on to Timber.tag. */
fun Timber.Forest.setTag(tag: String) {
    Timber.tag(tag)
}
