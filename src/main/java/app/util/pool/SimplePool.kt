/*
 * Fixed-capacity LIFO pool: release pushes an instance onto the top of the array and acquire pops
 * it. Slots at index size and above are always null.
 */
package app.util.pool

/**
 * A simple non-synchronized pool of objects.
 *
 * @param <T> The pooled type.
 **/
class SimplePool<T : Any>(maxPoolSize: Int) {
    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
    }

    val pool: Array<Any?> = arrayOfNulls(maxPoolSize)
    var size: Int = 0

    /**
     * Method that acquire an instance
     */
    fun acquire(): T? {
        return if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = pool[lastPooledIndex] as T
            pool[lastPooledIndex] = null
            size--
            instance
        } else {
            null
        }
    }

    /**
     * Method that recycle an instance
     */
    fun release(instance: T): Boolean {
        // The identity scan over filled slots costs O(size) per release and throws when an
        // instance is released twice.
        if (isInPool(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < pool.size) {
            pool[size] = instance
            size++
            return true
        }
        // A full pool rejects the instance and returns false, and the caller keeps it.
        return false
    }

    private fun isInPool(instance: T): Boolean {
        for (i in 0 until size) {
            if (pool[i] === instance) {
                return true
            }
        }
        return false
    }
}
