/*
 * Holds a composable that shows the new-version description string, and a Koin definition lambda
 * that builds ProfilesRemoteDataSource.
 */
package app.ui.intro

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.profiles.ProfilesRemoteDataSource
import com.jalromex.sleepstories.networking.restapi.ProfilesApi
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ProfilesModuleFactory {

    @Composable
    fun versionDescription() {
        Text(text = stringResource(id = R.string.new_version_available_description))
    }

    /**
     * The ProfilesApi is resolved from the Koin scope, and get throws if none is declared. The
     * parameters holder is ignored.
     */
    val profilesRemoteDataSource: Scope.(ParametersHolder) -> ProfilesRemoteDataSource = {
        ProfilesRemoteDataSource(
            profilesApi = get<ProfilesApi>()
        )
    }

}
