/*
 * Holds two shared values: a composable that draws the cancel drawable with an empty content
 * description, and a Koin definition for the custom playlists suggestions data source.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.preference.PreferenceManager
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.filters.CustomPlaylistsSuggestionsSharedPrefsDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CancelIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_cancel),
        contentDescription = "",
    )
}

/**
 * Koin runs this inside its scope, where androidContext() supplies the registered Android context
 * whose default shared preferences back the source.
 */
val CustomPlaylistsSuggestionsDefinition: Scope.(ParametersHolder) -> CustomPlaylistsSuggestionsSharedPrefsDataSource = {
    CustomPlaylistsSuggestionsSharedPrefsDataSource(PreferenceManager.getDefaultSharedPreferences(androidContext()))
}
