/*
 * Holds three separate values: a light-gray hide-password icon, a Koin definition that builds the
 * custom playlists data source on the app's default shared preferences, and a function that reads
 * a measurable's maximum intrinsic width for a given height.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.res.painterResource
import androidx.preference.PreferenceManager
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.filters.CustomPlaylistsSharedPrefsDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

val HidePasswordIcon: @Composable () -> Unit = {
    val source =
        R.drawable.ic_hide_password
    Image(
        painter = painterResource(id = source),
        contentDescription = "",
        colorFilter = ColorFilter.tint(color = Color.LightGray),
    )
}

/**
 * Koin runs this every time it resolves the definition. How often that happens depends on how the
 * definition is registered.
 */
val customPlaylistsDefinition: Definition<CustomPlaylistsSharedPrefsDataSource> = {
    CustomPlaylistsSharedPrefsDataSource(
        PreferenceManager.getDefaultSharedPreferences(androidContext())
    )
}

val maxIntrinsicWidthOf: (IntrinsicMeasurable, Int) -> Int = { measurable, height ->
    measurable.maxIntrinsicWidth(height)
}
