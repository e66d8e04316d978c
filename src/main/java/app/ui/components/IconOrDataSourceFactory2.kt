/*
 * Holds a composable that draws the check-mark drawable with an empty content description, and a
 * Koin-style factory that builds an InteractivesStorageSharedPrefsDataSource over the app's
 * default shared preferences.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.preference.PreferenceManager
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.filters.InteractivesStorageSharedPrefsDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private class IconOrDataSourceFactory2(val kind: Int) {
    @Composable
    fun CheckIcon() {
        Image(painter = painterResource(R.drawable.ic_ok_check), contentDescription = "")
    }

    /**
     * scope.androidContext() requires Koin to have been started with an Android context.
     */
    fun create(scope: Scope, parameters: ParametersHolder): Any {
        return InteractivesStorageSharedPrefsDataSource(
            PreferenceManager.getDefaultSharedPreferences(scope.androidContext())
        )
    }
}
