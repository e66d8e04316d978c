package com.jalromex.sleepstories.data.profiles

import cachedefinitions.DownloadsCacheDataSourceDefinitions
import cachedefinitions.QuickCacheDataSourceDefinitions
import app.tiles.QuickCacheDefinition
import cachedefinitions.StoryDownloadRequestDefinitions
import callbacks.NotificationSettingsDefinitions
import com.jalromex.sleepstories.data.download.DownloadStorageDataSource
import downloadmodule.DataSourceFactoryDefinition
import downloadmodule.DatabaseDefinition
import downloadmodule.DownloadStatusDefinition
import downloadmodule.DownloadStoreDefinition
import downloadmodule.StoryDownloaderDefinition
import downloadsettings.DownloadNotificationSettings
import downloadsettings.DownloadSettings
import downloadtracking.DownloadStatusProvider
import downloadtracking.DownloadTracker
import moduledefinitions.DownloadFactoryDefinitions
import moduledefinitions.DownloadManagerDefinitions
import moduledefinitions.DownloadSettingsDefinitions
import moduledefinitions.DownloadsCacheDefinitions
import moduledefinitions.PlaybackCacheDefinitions
import moduledefinitions.TrackerDefinitions
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry
import playbackcache.PlaybackCache
import retrofit2.Response
import storagedefinitions.DownloadStorageDefinitions
import storydownloads.StoryDownloadRequestBuilder
import storydownloads.StoryDownloader

@OptIn(KoinInternalApi::class)
class ProfileDependencyModule(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Kind 0 maps a response to base profiles, kind 1 restores a saved value, and any other kind
     * registers the download and cache definitions into the given Module.
     */
    override fun invoke(t: Any?): Any? {
        return when (kind) {
            0 -> ProfilesRepository.toBaseProfiles(t as Response<*>)
            1 -> {
                // Restores a value saved either as false or as a [value, unit type] list
                val savedFalse = false
                val result: t3.q_2
                // A stored false is mapped to a value built from t3.q_2.c and is never read as a
                // list.
                if (t == savedFalse) {
                    result = t3.q_2(t3.q_2.c)
                } else {
                    val list = t as List<Any>
                    // Index 0 must hold a non-null Float and index 1 a non-null type, or the casts
                    // and non-null assertions throw.
                    val number = list[0] as Float?
                    val floatValue = number!!.toFloat()
                    val savedType = list[1]
                    val typeSaver = f3.y1_2.w
                    savedType == savedFalse
                    // The saved type goes back through the saver's restore function, and only its
                    // a field is combined with the float.
                    val unitType = if (savedType != null) typeSaver.b.invoke(savedType) as t3.r_2 else null
                    result = t3.q_2(jq.b_2.e(floatValue, unitType!!.a))
                }
                result
            }
            else -> {
                val module = t as Module
                // Singleton definitions yield one shared instance, created on first request; the
                // Factory kind below builds a new instance on every request.
                val kind = Kind.Singleton
                // Every definition goes into the root scope, so these instances are not tied to
                // any narrower scope.
                val qualifier = ScopeRegistry.rootScopeQualifier
                module.indexPrimaryType(
                    SingleInstanceFactory(BeanDefinition(qualifier, DownloadTracker::class, null, TrackerDefinitions(1), kind))
                )
                // u6.u_2 is registered twice, and only the quick_cache and downloads_cache
                // qualifiers tell the two apart, so lookups must pass one of them.
                val quickCacheQualifier = StringQualifier("quick_cache")
                module.indexPrimaryType(
                    SingleInstanceFactory(BeanDefinition(qualifier, u6.u_2::class, quickCacheQualifier, QuickCacheDefinition(1), kind))
                )
                val downloadsCacheQualifier = StringQualifier("downloads_cache")
                module.indexPrimaryType(
                    SingleInstanceFactory(BeanDefinition(qualifier, u6.u_2::class, downloadsCacheQualifier, DownloadsCacheDefinitions(1), kind))
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(BeanDefinition(qualifier, DownloadSettings::class, null, DownloadSettingsDefinitions(1), kind))
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(BeanDefinition(qualifier, s6.b_2::class, null, DatabaseDefinition(), kind))
                )
                val downloadManagerQualifier = StringQualifier("download_manager")
                module.indexPrimaryType(
                    SingleInstanceFactory(BeanDefinition(qualifier, d7.e_2::class, downloadManagerQualifier, DownloadManagerDefinitions(1), kind))
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(BeanDefinition(qualifier, d7.a_2::class, null, DownloadStoreDefinition(), kind))
                )
                // The next d7.g_2 definition and the downloader, request builder and status
                // provider definitions are factories, so no instance is shared between injections.
                val kind2 = Kind.Factory
                module.indexPrimaryType(
                    FactoryInstanceFactory(BeanDefinition(qualifier, d7.g_2::class, null, DownloadFactoryDefinitions(1), kind2))
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(BeanDefinition(qualifier, DownloadNotificationSettings::class, null, NotificationSettingsDefinitions(2), kind))
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(BeanDefinition(qualifier, DownloadStorageDataSource::class, null, DownloadStorageDefinitions(1), kind))
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(BeanDefinition(qualifier, StoryDownloader::class, null, StoryDownloaderDefinition(), kind2))
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(BeanDefinition(qualifier, StoryDownloadRequestBuilder::class, null, StoryDownloadRequestDefinitions(3), kind2))
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(BeanDefinition(qualifier, DownloadStatusProvider::class, null, DownloadStatusDefinition(), kind2))
                )
                // u6.c_2.a_2 likewise has two definitions, separated only by these data source
                // qualifiers.
                val quickCacheDataSourceQualifier = StringQualifier("quick_cache_data_source")
                module.indexPrimaryType(
                    SingleInstanceFactory(BeanDefinition(qualifier, u6.c_2.a_2::class, quickCacheDataSourceQualifier, QuickCacheDataSourceDefinitions(1), kind))
                )
                val downloadsCacheDataSourceQualifier = StringQualifier("downloads_cache_data_source")
                module.indexPrimaryType(
                    SingleInstanceFactory(BeanDefinition(qualifier, u6.c_2.a_2::class, downloadsCacheDataSourceQualifier, DownloadsCacheDataSourceDefinitions(2), kind))
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(BeanDefinition(qualifier, t6.n_2.a_2::class, null, DataSourceFactoryDefinition(), kind))
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(BeanDefinition(qualifier, PlaybackCache::class, null, PlaybackCacheDefinitions(1), kind))
                )
                Unit
            }
        }
    }
}
