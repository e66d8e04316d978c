/*
 * Koin definition that creates a new SubscriptionDetailsInMemoryDataSource and takes nothing from
 * its arguments.
 */
package app.di2

import com.jalromex.sleepstories.data.billing.SubscriptionDetailsInMemoryDataSource

class SubscriptionDetailsFactory : Function2<Any, Any, Any?> {
    override operator fun invoke(p1: Any, p2: Any): Any? = SubscriptionDetailsInMemoryDataSource()
}
