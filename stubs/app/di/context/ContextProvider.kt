// Stands for Koin's Scope.androidContext() (org.koin.android.ext.koin, koin-android) as a static
// facade under the invented name app.di.context.ContextProvider.
package app.di.context

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

object ContextProvider {
    @JvmStatic
    fun getContext(scope: Scope): Context = scope.androidContext()
}
