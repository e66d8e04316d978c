/*
 * Kind 0 passes a favorites error and its emitter to FavoritesRepository. Kind 1 publishes a new
 * list to a content view model. Any other kind shows the subscription cancellation error message
 * from ManageSubscriptionFragment.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.settings.managesubscription.ManageSubscriptionFragment
import app.ui.common.UserMessages
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.SingleEmitter

class ResultHandlerFunction(
    val kind: Int,
    val target: Any?
) : Function1 {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> FavoritesRepository.onFavoritesError(target as SingleEmitter, p1 as Throwable)
            1 -> {
                val viewModel = target as app.ui.actions4.ContentListViewModel
                val list = p1 as List<*>
                val refreshEvent: MutableLiveData = viewModel.refreshEvent
                // `refreshEvent` receives Unit before `items` receives the list.
                refreshEvent.i(Unit)
                viewModel.items.i(list)
                Unit
            }
            else -> {
                val fragment: Fragment = target as ManageSubscriptionFragment
                // The message text is the `google_sub_cancellation_general_error` string, resolved
                // through the fragment.
                UserMessages.show(fragment.o(), fragment.v(R.string.google_sub_cancellation_general_error), 0, null, 12)
                Unit
            }
        }
    }
}
