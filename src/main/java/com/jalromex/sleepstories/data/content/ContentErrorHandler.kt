/*
 * One-argument function whose kind picks an outcome handler. Kinds 0 and 1 pass a download or a
 * duplicate-subscription result to static helpers, with target as the receiver. Kind 2 shows a
 * generic error toast. Kind 3 ends a failed content load. Any other kind may run a y.m0_2 node's
 * callback.
 */
package com.jalromex.sleepstories.data.content

import android.content.Context

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.MoshiDownload
import com.jalromex.sleepstories.networking.restapi.billing.UserSubscriptionValidation
import com.jalromex.sleepstories.ui.main.MainActivity

import app.account.nav.DuplicateSubscriptionResult

import toast.showToast

import viewmodel.ContentLoadViewModel
import timber.log.Timber

// One-argument function whose body is selected by [kind]
class ContentErrorHandler(
    val kind: Int,
    val target: Any?
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> return ContentCombinedRepository.handleDownload(
                target as ContentCombinedRepository,
                o as MoshiDownload
            )
            1 -> return UserSubscriptionValidation.onValidationResult(
                target as UserSubscriptionValidation,
                o as DuplicateSubscriptionResult
            )
            2 -> {
                val context: Context = target as MainActivity
                // The argument o is not used; only the activity from target supplies the context
                // and message.
                showToast(context, context.getString(R.string.something_wrong_error), -1)
                return Unit
            }
            3 -> {
                // Clears the loading flag, then emits the error event, then emits the loading-done
                // event. The argument o is ignored.
                val viewModel = target as ContentLoadViewModel
                Timber.d("Error loading")
                viewModel.isLoading.i(false)
                viewModel.errorEvent.i(Unit)
                viewModel.loadingDoneEvent.i(Unit)
                return Unit
            }
            else -> {
                val node: y.c_2 = target as y.m0_2
                // R is invoked only when Q is true; Unit is returned either way.
                if (node.Q) {
                    node.R.invoke()
                }
                return Unit
            }
        }
    }
}
