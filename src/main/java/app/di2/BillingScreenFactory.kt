/*
 * Koin definition that builds BillingRetrofitScreenDataSource from the BillingApi resolved in the
 * Scope passed as the first argument.
 */
package app.di2

import com.jalromex.sleepstories.networking.restapi.BillingApi
import com.jalromex.sleepstories.networking.restapi.BillingRetrofitScreenDataSource
import org.koin.core.scope.Scope

class BillingScreenFactory : Function2<Any, Any, Any?> {
    override operator fun invoke(p1: Any, p2: Any): Any? = BillingRetrofitScreenDataSource((p1 as Scope).get<BillingApi>())
}
