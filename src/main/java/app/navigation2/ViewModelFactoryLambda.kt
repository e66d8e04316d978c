/*
 * Dispatches on kind: 0 builds a holder around a saved state handle created from creation extras,
 * 1 does nothing, and any other kind logs a throwable through Timber.
 */
package app.navigation2

import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import timber.log.Timber

class ViewModelFactoryLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> SavedStateHolder.Holder((p1 as CreationExtras).createSavedStateHandle())
        // Keyboard action that does nothing
        1 -> Unit
        else -> {
            Timber.e(p1 as Throwable)
            Unit
        }
    }

}
