/*
 * Behaves as one of several one-argument functions, with kind choosing which. Kind 0 unwraps a
 * Retrofit Response body, and kind 1 rebuilds a TextUnit from a saved value. Any other kind treats
 * the argument as a Koin Module and registers the download, cache and data-source definitions on
 * it. Every registration goes through indexPrimaryType with the same scope qualifier. All of them
 * are singletons except DownloadNotificationHelper.
 */
package com.jalromex.sleepstories.data.profiles

import cachedefinitions.DownloadsCacheDataSourceDefinitions
import cachedefinitions.QuickCacheDataSourceDefinitions
import app.tiles.TileIdOrCacheFunction as QuickCacheDefinition
import com.jalromex.sleepstories.data.download.DownloadStorageDataSource
import downloadmodule.DataSourceFactoryDefinition
import downloadmodule.DatabaseDefinition
import downloadmodule.DownloadStoreDefinition
import downloadtracking.DownloadTracker
import moduledefinitions.DownloadFactoryDefinitions
import moduledefinitions.DownloadManagerDefinitions
import moduledefinitions.DownloadsCacheDefinitions
import moduledefinitions.TrackerDefinitions
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import vt.DefaultQualifier as ScopeRegistry
import retrofit2.Response
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import storagedefinitions.DownloadStorageDefinitions
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DefaultDownloadIndex

@OptIn(KoinInternalApi::class)
class ProfileDependencyModule(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? {
        return when (kind) {
            // A null body fails here with NullPointerException instead of passing null on.
            0 -> (t as Response<*>).body()!!
            1 -> {
                // Restores a value saved either as false or as a [value, unit type] list
                val savedFalse = false
                val result: TextUnit
                // A stored false is mapped to TextUnit.Unspecified and is never read as a list.
                if (t == savedFalse) {
                    result = TextUnit.Unspecified
                } else {
                    val list = t as List<Any>
                    // The first element must be a non-null Float; a null or an Int in this slot
                    // throws. For example, [14.0f, TextUnitType.Sp] becomes TextUnit(14f, Sp).
                    val number = list[0] as Float?
                    val floatValue = number!!.toFloat()
                    val savedType = list[1]
                    // The unit type is saved as it is and combined with the float.
                    val unitType = savedType as TextUnitType?
                    result = TextUnit(floatValue, unitType!!)
                }
                result
            }
            else -> {
                val module = t as Module
                // Kind.Singleton paired with SingleInstanceFactory means each such definition
                // builds its instance once and then hands the same one to every lookup.
                val kind = Kind.Singleton
                // This one qualifier value is shared by every definition registered below.
                val qualifier = ScopeRegistry.rootScopeQualifier
                // DownloadTracker has no qualifier, so it is resolved by its type alone.
                module.indexPrimaryType(
                    SingleInstanceFactory(BeanDefinition(qualifier, DownloadTracker::class, null, TrackerDefinitions(1), kind))
                )
                // SimpleCache is registered twice, and only the quick_cache and downloads_cache
                // qualifiers tell the two apart, so lookups must pass one of them.
                val quickCacheQualifier = StringQualifier("quick_cache")
                module.indexPrimaryType(
                    SingleInstanceFactory(BeanDefinition(qualifier, SimpleCache::class, quickCacheQualifier, QuickCacheDefinition(1), kind))
                )
                val downloadsCacheQualifier = StringQualifier("downloads_cache")
                module.indexPrimaryType(
                    SingleInstanceFactory(BeanDefinition(qualifier, SimpleCache::class, downloadsCacheQualifier, DownloadsCacheDefinitions(1), kind))
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(BeanDefinition(qualifier, StandaloneDatabaseProvider::class, null, DatabaseDefinition(), kind))
                )
                // DownloadManager is registered only under download_manager, so a lookup that
                // passes the type without this qualifier does not match it.
                val downloadManagerQualifier = StringQualifier("download_manager")
                module.indexPrimaryType(
                    SingleInstanceFactory(BeanDefinition(qualifier, DownloadManager::class, downloadManagerQualifier, DownloadManagerDefinitions(1), kind))
                )
                // DefaultDownloadIndex and StandaloneDatabaseProvider are unqualified singletons,
                // each resolved by type.
                module.indexPrimaryType(
                    SingleInstanceFactory(BeanDefinition(qualifier, DefaultDownloadIndex::class, null, DownloadStoreDefinition(), kind))
                )
                // The next DownloadNotificationHelper definition is a factory, so no instance is shared between
                // injections.
                val kind2 = Kind.Factory
                module.indexPrimaryType(
                    FactoryInstanceFactory(BeanDefinition(qualifier, DownloadNotificationHelper::class, null, DownloadFactoryDefinitions(1), kind2))
                )
                // DownloadStorageDataSource returns to singleton kind after the factory entry
                // above.
                module.indexPrimaryType(
                    SingleInstanceFactory(BeanDefinition(qualifier, DownloadStorageDataSource::class, null, DownloadStorageDefinitions(1), kind))
                )
                // Two CacheDataSource.Factory singletons follow. As with the two SimpleCache
                // entries, only the quick_cache_data_source and downloads_cache_data_source
                // qualifiers tell them apart, so a lookup must name one of them.
                val quickCacheDataSourceQualifier = StringQualifier("quick_cache_data_source")
                module.indexPrimaryType(
                    SingleInstanceFactory(BeanDefinition(qualifier, androidx.media3.datasource.cache.CacheDataSource.Factory::class, quickCacheDataSourceQualifier, QuickCacheDataSourceDefinitions(1), kind))
                )
                val downloadsCacheDataSourceQualifier = StringQualifier("downloads_cache_data_source")
                module.indexPrimaryType(
                    SingleInstanceFactory(BeanDefinition(qualifier, androidx.media3.datasource.cache.CacheDataSource.Factory::class, downloadsCacheDataSourceQualifier, DownloadsCacheDataSourceDefinitions(2), kind))
                )
                // DefaultDataSource.Factory is registered without a qualifier, so only one
                // unqualified definition of this type exists here.
                module.indexPrimaryType(
                    SingleInstanceFactory(BeanDefinition(qualifier, androidx.media3.datasource.DefaultDataSource.Factory::class, null, DataSourceFactoryDefinition(), kind))
                )
                // The registration branch returns Unit; only kinds 0 and 1 produce a value.
                Unit
            }
        }
    }
}
