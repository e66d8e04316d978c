package app.di2

import com.squareup.moshi.Moshi

/**
 * The app's Moshi (Wrapped adapters + Kotlin reflection): the one that LazyDependencyHolder builds
 * with JsonConfigFactory, once, on first use.
 */
object MoshiProvider {
    @Suppress("UNCHECKED_CAST")
    val moshi: Lazy<Moshi>
        get() = LazyDependencyHolder.lazyValue as Lazy<Moshi>
}
