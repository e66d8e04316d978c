// Stands for Koin's org.koin.android.ext.koin.androidContext (Scope extension); k_2.a(scope) is its
// static form.
package bs

import android.content.Context
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext as koinAndroidContext

fun Scope.androidContext(): Context = koinAndroidContext()

object k_2 {
    @JvmStatic
    fun a(scope: Scope): Context = scope.koinAndroidContext()
}
