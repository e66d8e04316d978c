/*
 * Holds three separate values: a light-gray show-password icon, a Koin definition that builds the
 * favorites storage data source on the app's default shared preferences, and a function that reads
 * a measurable's minimum intrinsic width for a given height.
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
import com.jalromex.sleepstories.data.filters.FavoritesStorageSharedPrefsDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

val ShowPasswordIcon: @Composable () -> Unit = {
    val source =
        R.drawable.ic_show_password
    Image(
        painter = painterResource(id = source),
        contentDescription = "",
        colorFilter = ColorFilter.tint(color = Color.LightGray),
    )
}

val favoritesStorageDefinition: Definition<FavoritesStorageSharedPrefsDataSource> = {
    FavoritesStorageSharedPrefsDataSource(
        PreferenceManager.getDefaultSharedPreferences(androidContext())
    )
}

/**
 * The Int argument is the height the width is measured for.
 */
val minIntrinsicWidthOf: (IntrinsicMeasurable, Int) -> Int = { measurable, height ->
    measurable.minIntrinsicWidth(height)
}
