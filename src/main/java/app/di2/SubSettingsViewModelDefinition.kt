/*
 * Builds a BedtimeReminderViewModel from the ServiceLocator, the account repository, the bedtime
 * reminders manager and a ValueHolder, each resolved by type from the Koin scope.
 */
package app.di2

import app.analytics.ServiceLocator
import app.holder.ValueHolder
import com.jalromex.sleepstories.data.account.AccountRepository
import com.jalromex.sleepstories.data.bedtimereminders.BedtimeRemindersManager
import com.jalromex.sleepstories.ui.settings.subsettings.BedtimeReminderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SubSettingsViewModelDefinition : Function2<Scope, ParametersHolder, BedtimeReminderViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BedtimeReminderViewModel {
        val serviceLocator = scope.get<ServiceLocator>()
        val accountRepository = scope.get<AccountRepository>()
        val bedtimeRemindersManager = scope.get<BedtimeRemindersManager>()
        // ValueHolder is resolved by type alone, like the others, so whichever ValueHolder the
        // scope binds is the one passed to the view model.
        val holder = scope.get<ValueHolder>()
        return BedtimeReminderViewModel(serviceLocator, accountRepository, bedtimeRemindersManager, holder)
    }
}
