package app.search

import xt.a

import app.di2.SharedPrefsProvider
import com.jalromex.sleepstories.data.content.ContentDynamicCacheDataSource
import ui.components.Resource
import org.koin.core.scope.Scope

/**
 * Kind 0 pairs the search collections with the order ids for loadCollections. Any other kind casts
 * p1 to Scope and ignores p2.
 */
class CombineFunction(val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (kind) {
            0 -> {
                val searchCollections = p1 as List<*>
                val collectionOrderIds = p2 as Resource<*>
                // Both inputs pass through unchanged, so an empty list still produces a Pair.
                Pair(searchCollections, collectionOrderIds)
            }
            else -> {
                val scope = p1 as Scope
                ContentDynamicCacheDataSource(
                    SharedPrefsProvider.defaultPreferences("getDefaultSharedPreferences(...)", bs.k_2.a(scope), 0)
                )
            }
        }

    }
}
