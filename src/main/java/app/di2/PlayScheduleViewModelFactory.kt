/*
 * Builds a SettingsViewModel from eight dependencies looked up by type in a Koin scope, including
 * BedtimeRemindersManager, ReferralRepository, FeatureFlagRepository, PlayScheduleManager and
 * PlatformConfigDataSource. Each lookup uses no qualifier or parameters. The constructor receives
 * the values in the order the lookups run, beginning with BedtimeRemindersManager.
 */
package app.di2

import app.analytics.ServiceLocator
import app.settings.SettingsViewModel
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.bedtimereminders.BedtimeRemindersManager
import com.jalromex.sleepstories.data.feature.FeatureFlagRepository
import com.jalromex.sleepstories.data.model.PlatformConfigDataSource
import com.jalromex.sleepstories.data.profiles.CurrentProfileRepository
import com.jalromex.sleepstories.data.referral.ReferralRepository
import com.jalromex.sleepstories.domain.playtimer.PlayScheduleManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PlayScheduleViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // AccountManager and CurrentProfileRepository are resolved before ServiceLocator. If a
        // lookup fails, the dependencies listed above it have already been fetched from the scope.
        return SettingsViewModel(
            scope.get<BedtimeRemindersManager>(null, null),
            scope.get<AccountManager>(null, null),
            scope.get<ReferralRepository>(null, null),
            scope.get<CurrentProfileRepository>(null, null),
            scope.get<ServiceLocator>(null, null),
            scope.get<FeatureFlagRepository>(null, null),
            scope.get<PlayScheduleManager>(null, null),
            scope.get<PlatformConfigDataSource>(null, null),
        )
    }
}
