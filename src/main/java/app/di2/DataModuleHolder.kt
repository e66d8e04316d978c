package app.di2

import app.managesubscription.serviceModule
import org.koin.core.module.Module

internal object DataModuleHolder {
    /**
     * Koin module for the data layer
     */
    val appModule: Module

    /**
     * The module is filled before it is assigned, so appModule is never seen half-built.
     */
    init {
        // false: definitions in this module are not created eagerly at start.
        val module = Module(false)
        module.includes(serviceModule)
        appModule = module
    }
}
