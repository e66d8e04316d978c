package app.di2

import app.managesubscription.JsonConfigFactory
import com.squareup.moshi.Moshi

/**
 * The app's Moshi (Wrapped adapters + Kotlin reflection), built by JsonConfigFactory once, on first
 * use.
 */
object MoshiProvider {
    val moshi: Lazy<Moshi> = lazy { JsonConfigFactory(1).invoke() as Moshi }
}
