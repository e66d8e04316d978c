package app.di2

import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache

/**
 * The cache data source factories of the download module (app.tiles quickCacheDefinition and
 * downloadCacheDefinition): CheckoutRequestFactory.buildCheckoutRequest under the name they call.
 */
object CacheFactory {
    fun create(cache: SimpleCache, flags: Int, shouldSerialize: Boolean): CacheDataSource.Factory =
        CheckoutRequestFactory.buildCheckoutRequest(cache, flags, shouldSerialize)
}
