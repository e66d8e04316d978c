/*
 * One lambda with two behaviours picked by kind. Kind 0 fills a Koin module with the billing,
 * review and cast-state definitions; any other kind sets b to true on its argument.
 */
package app.di2

import w8.b

import app.player.CastStateSource
import com.jalromex.sleepstories.data.review.ReviewDataSource
import com.jalromex.sleepstories.networking.restapi.billing.IAPBillingDataSource
import org.koin.core.module.Module

class BillingReviewModuleLambda(private val kind: Int) : (Any) -> Any {
    override operator fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                val module = p1 as Module
                module.single<IAPBillingDataSource>(definition = IapGoogleBillingFactory())
                module.single<ReviewDataSource>(definition = GoogleReviewFactory())
                // Unlike the two singles above, this factory builds a new cast-state source on
                // every request.
                module.factory<CastStateSource>(definition = SharedInstanceFactory())
            }
            else -> {
                (p1 as w8.t0_2).b = true
            }
        }
        return Unit
    }
}
