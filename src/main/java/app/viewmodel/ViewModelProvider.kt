/*
 * Returns the u0_2 stored under a key in a ViewModelStore and creates one with the factory on a
 * miss. Lookup and creation both run under this provider's lock.
 */
package app.viewmodel

import androidx.lifecycle.u0_2
import androidx.lifecycle.w0_2
import androidx.lifecycle.ViewModelStore
import f1.a3_2
import kotlin.reflect.KClass

class ViewModelProvider(
    val store: ViewModelStore,
    val factory: w0_2.c_2,
    val defaultExtras: f6.a_2,
) {

    val lock = a3_2()

    // --------------------------------------------------------------------------
    // ViewModel Retrieval
    // --------------------------------------------------------------------------

    fun <T : u0_2> getViewModel(key: String, modelClass: KClass<T>): T {
        synchronized(lock) {
            val viewModel = store.a[key]
            // isInstance is false for a missing entry or one of another class, and such an entry
            // is replaced below.
            if (modelClass.isInstance(viewModel)) {
                // Factories of type e_2 get d called with each reused instance.
                if (factory is w0_2.e_2) {
                    factory.d(viewModel!!)
                }
                @Suppress("UNCHECKED_CAST") return viewModel as T
            }
            // The extras copy the defaults and add the key under w0_2.b.
            val extras = f6.d_2(defaultExtras)
            extras.a[w0_2.b] = key
            // If a factory does not implement an overload, the call throws AbstractMethodError.
            // The code then falls back to b with the Java class, and after that to a.
            val created: T = try {
                factory.c(modelClass, extras)
            } catch (e: AbstractMethodError) {
                try {
                    factory.b(modelClass.java, extras)
                } catch (e1: AbstractMethodError) {
                    factory.a(modelClass.java)
                }
            }
            // put returns the instance it replaced, if any, and B0 is called on that old instance.
            store.a.put(key, created)?.B0()
            return created
        }
    }
}
