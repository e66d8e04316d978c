/*
 * Sends an account update built from the view model's trimmed name, last name and email to the
 * repository. The request runs on the IO scheduler, its result is handled on the Android main
 * thread, and the subscription is kept in the view model's disposables.
 */
package app.account.screen

import app.account.AccountViewModel
import app.account.ErrorConsumer
import app.account.ErrorHandler
import app.account.SuccessConsumer
import app.common.CallbackFunction
import app.util.addDisposable
import com.jalromex.sleepstories.data.account.AccountInfo
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

internal class AccountUpdateAction(val viewModel: AccountViewModel) : () -> Unit {
    override fun invoke() {
        // Email goes into the update only when it differs, case-sensitively, from the current
        // user's email. With no user the comparison is false, so email is sent.
        val accountInfo =
            if (viewModel.user?.email.equals(viewModel.email.trim().toString(), ignoreCase = false)) {
                AccountInfo.Companion.Builder()
                    .name(viewModel.name.trim().toString())
                    .lastName(viewModel.lastName.trim().toString())
                    .build()
            } else {
                AccountInfo.Companion.Builder()
                    .name(viewModel.name.trim().toString())
                    .lastName(viewModel.lastName.trim().toString())
                    .email(viewModel.email.trim().toString())
                    .build()
            }
        viewModel
            .disposables
            .addDisposable(
                viewModel
                    .repository
                    .updateAccount(accountInfo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SuccessConsumer(0, CallbackFunction(1, viewModel)), ErrorConsumer(ErrorHandler(0, viewModel))),
            )
    }
}
