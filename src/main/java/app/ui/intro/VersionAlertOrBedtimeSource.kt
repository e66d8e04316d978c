/*
 * Pairs a composable that shows the new-version title string with a Koin definition lambda that
 * builds BedtimeRemindersRemoteConfigDataSource.
 */
package app.ui.intro

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.bedtimereminders.BedtimeRemindersRemoteConfigDataSource
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object VersionAlertOrBedtimeSource {

    @Composable
    fun versionTitle() {
        Text(text = stringResource(id = R.string.new_version_available_title))
    }

    /**
     * androidContext() throws if Koin was started without an Android context. The parameters
     * holder is unused.
     */
    val bedtimeRemindersRemoteConfigDataSource: Scope.(ParametersHolder) -> BedtimeRemindersRemoteConfigDataSource = {
        BedtimeRemindersRemoteConfigDataSource(androidContext())
    }

}
