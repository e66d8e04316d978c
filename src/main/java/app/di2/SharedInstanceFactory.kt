/*
 * Koin definition that wraps the app's shared Cast context in a CastDataSource.
 */
package app.di2

import app.player.CastDataSource
import com.google.android.gms.cast.framework.CastContext
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SharedInstanceFactory : (Scope, ParametersHolder) -> CastDataSource {
    /**
     * getSharedInstance returns the single process-wide CastContext, so every CastDataSource built
     * here wraps the same object.
     */
    override operator fun invoke(p1: Scope, p2: ParametersHolder): CastDataSource = CastContext.getSharedInstance(p1.androidContext()).let {
        CastDataSource(it)
    }
}
