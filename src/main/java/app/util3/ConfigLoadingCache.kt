/*
 * Backs an LRU cache of at most 20 entries: on a miss it reads the app id's stored config from the
 * owner's database, has the owner parse and apply it, and then returns the entry that the owner's
 * config cache holds afterward.
 */
package app.util3

import androidx.collection.LruCache
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.measurement.v0_2

/**
 * Loading cache for configuration lookups, populated from the database on a cache miss.
 */
class ConfigLoadingCache(val owner: ConfigManager) :
   LruCache<String, v0_2>(20) {
   override fun create(appId: String): v0_2? {
      Preconditions.checkNotEmpty(appId)
      owner.checkWorkerThread()
      Preconditions.checkNotEmpty(appId)
      val database = owner.service.database
      MeasurementService.requireInitialized(database)
      val remote = database.queryConfig(appId)
      // Returning null leaves the key uncached, so a later lookup queries the database again.
      if (remote == null) {
         return null
      }
      val logger = (owner.context as MeasurementRuntime).logger
      MeasurementRuntime.requireInitialized(logger)
      logger.verbose.log(appId, "Populate EES config from database on cache miss. appId")
      val values = owner.parseConfig(appId, remote.blob)
      owner.applyConfig(appId, values)
      return owner.configCache.snapshot()[appId] as v0_2?
   }
}
