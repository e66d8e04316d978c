/*
 * Builds a PlayScheduleViewModel from an AccountRepository, a PlayScheduleManager and a
 * ServiceLocator resolved in the scope, passed by position.
 */
package app.di2

import accountsettings.PlayScheduleViewModel
import app.analytics.ServiceLocator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.jalromex.sleepstories.data.account.AccountRepository
import com.jalromex.sleepstories.domain.playtimer.PlayScheduleManager

class PlayScheduleViewModelDefinition : Function2<Scope, ParametersHolder, PlayScheduleViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlayScheduleViewModel {
        val accountRepository: AccountRepository = scope.get(AccountRepository::class)
        val playScheduleManager: PlayScheduleManager = scope.get(PlayScheduleManager::class)
        // This local is named logSink but is typed ServiceLocator, and it becomes the third
        // constructor argument.
        val logSink: ServiceLocator = scope.get(ServiceLocator::class)
        return PlayScheduleViewModel(accountRepository, playScheduleManager, logSink)
    }
}
