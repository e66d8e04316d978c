/*
 * Builds a Media3 DownloadNotificationHelper for Koin from the application context and
 * MoshiDownloadService's channel id; kind is stored but never read.
 */
package moduledefinitions

import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import com.jalromex.sleepstories.media.service.MoshiDownloadService
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the download notification helper, on MoshiDownloadService's channel.
 */
class DownloadFactoryDefinitions(val kind: Int) : (Scope, ParametersHolder) -> DownloadNotificationHelper {
    /**
     * A new helper is built on every call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DownloadNotificationHelper =
        DownloadNotificationHelper(scope.androidContext(), MoshiDownloadService.CHANNEL_ID)
}
