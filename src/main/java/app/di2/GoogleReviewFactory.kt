/*
 * Koin definition that builds GoogleReviewDataSource around a Play review manager created from the
 * Scope's Android context.
 */
package app.di2

import com.google.android.play.core.review.ReviewManagerFactory
import com.jalromex.sleepstories.data.review.GoogleReviewDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GoogleReviewFactory : (Scope, ParametersHolder) -> GoogleReviewDataSource {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): GoogleReviewDataSource {
        val context = p1.androidContext()
        // A new review manager is created on every call; because this is registered as a single,
        // it runs only once.
        return GoogleReviewDataSource(ReviewManagerFactory.create(context))
    }
}
