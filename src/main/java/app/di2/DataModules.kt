package app.di2

import registry.Registry

/**
 * Holds the one registry that every repository definition in this package is registered into.
 */
object DataModules {

    // The module is created first, then the repository declarations are registered into it.
    val dataModule: Registry = Registry(false).also { it.includes(RepositoriesModule) }
}
