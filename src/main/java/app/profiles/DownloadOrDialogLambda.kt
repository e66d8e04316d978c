/*
 * Keeps two unrelated lambdas: the offline-profile dialog message in dialog typography, and a Koin
 * definition building ExoDownloadStorageDataSource.
 */
package app.profiles

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.download.ExoDownloadStorageDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ui.compose.AppTypography

internal val profileOfflineDialogText: @Composable () -> Unit = {
  Text(
    stringResource(R.string.profile_offline_dialog_message),
    style = AppTypography.dialogMessage,
  )
}

/**
 * Both constructor arguments are resolved by type from the Koin scope; a missing definition makes
 * creation throw.
 */
internal val exoDownloadStorageDataSourceDefinition:
  Scope.(ParametersHolder) -> ExoDownloadStorageDataSource = {
  ExoDownloadStorageDataSource(get(), get())
}
