/*
 * Supplies Koin with a new AnalyticIdUploadManager on each invocation; it needs no dependencies,
 * so neither the scope nor the parameters are read.
 */
package app.di2

import com.jalromex.sleepstories.data.gdpr.AnalyticIdUploadManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AnalyticIdUploadManagerFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
            AnalyticIdUploadManager()
}
