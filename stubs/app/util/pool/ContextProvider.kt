// Stands for Koin's Scope.androidContext() (org.koin.android.ext.koin, koin-android) as a static
// facade under the invented name app.util.pool.ContextProvider.
package app.util.pool

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

object ContextProvider {
    @JvmStatic
    fun provide(scope: Scope): Context = scope.androidContext()
}
