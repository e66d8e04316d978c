package app.ui

import app.config.BuildFlavor
import app.config.StoreType
import app.di2.DefinitionFactory
import com.jalromex.sleepstories.data.platform.providePlatformVariant
import org.koin.core.module.Module

/**
 * The current code uses only kind 4 (ReleaseSettings): it registers the release settings, the
 * build flavour and the store, on the Koin Module given as p1; any other argument throws
 * ClassCastException.
 */
class g4_2(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val module = p1 as Module
        module.single<BuildFlavor> { DefinitionFactory()(this, it) as BuildFlavor }
        module.single<StoreType> { providePlatformVariant() }
        return Unit
    }
}
