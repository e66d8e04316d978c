// Stands for timber.log.Timber (Timber 5) under renamed names: AppLog = Timber, AppLog.tree /
// AppLog.instance = Timber.Forest (type AppLogTree, a Tree); the renamed members hand on to Timber:
// tag = tag, debug/d/log/logFormat = d, info/i = i, warn/w = w, error/e/logError/logException = e.
package logging

import timber.log.Timber

object AppLog {
    open class Tree {
        fun tag(tag: String): Tree {
            Timber.tag(tag)
            return this
        }

        fun debug(message: String?, vararg args: Any?) = Timber.d(message, *args)

        fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)

        fun log(message: String?, vararg args: Any?) = Timber.d(message, *args)

        fun logFormat(message: String?, vararg args: Any?) = Timber.d(message, *args)

        fun info(message: String?, vararg args: Any?) = Timber.i(message, *args)

        fun i(message: String?, vararg args: Any?) = Timber.i(message, *args)

        fun warn(message: String?, vararg args: Any?) = Timber.w(message, *args)

        fun w(message: String?, vararg args: Any?) = Timber.w(message, *args)

        fun error(t: Throwable?) = Timber.e(t)

        fun error(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)

        fun e(t: Throwable?) = Timber.e(t)

        fun e(message: String?, vararg args: Any?) = Timber.e(message, *args)

        fun logError(t: Throwable?) = Timber.e(t)

        fun logException(t: Throwable?) = Timber.e(t)
    }

    class AppLogTree : Tree()

    @JvmField
    val tree: AppLogTree = AppLogTree()

    @JvmField
    val instance: AppLogTree = tree

    @JvmStatic
    fun tag(tag: String): Tree = tree.tag(tag)

    @JvmStatic
    fun debug(message: String?, vararg args: Any?) = tree.debug(message, *args)

    @JvmStatic
    fun d(message: String?, vararg args: Any?) = tree.d(message, *args)

    @JvmStatic
    fun log(message: String?, vararg args: Any?) = tree.log(message, *args)

    @JvmStatic
    fun logFormat(message: String?, vararg args: Any?) = tree.logFormat(message, *args)

    @JvmStatic
    fun info(message: String?, vararg args: Any?) = tree.info(message, *args)

    @JvmStatic
    fun i(message: String?, vararg args: Any?) = tree.i(message, *args)

    @JvmStatic
    fun warn(message: String?, vararg args: Any?) = tree.warn(message, *args)

    @JvmStatic
    fun error(t: Throwable?) = tree.error(t)

    @JvmStatic
    fun e(t: Throwable?) = tree.e(t)

    @JvmStatic
    fun e(message: String?, vararg args: Any?) = tree.e(message, *args)

    @JvmStatic
    fun logError(t: Throwable?) = tree.logError(t)
}
