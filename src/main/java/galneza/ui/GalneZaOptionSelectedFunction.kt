/*
 * Handles a chosen option on the bound GalneZaViewModel. An option that shows the feedback screen
 * is put into errorMessage. Any other option emits an event, then either sets commentInput from
 * its non-empty subscription screen type or submits feedback. Every choice is then logged with the
 * option's label.
 */
package galneza.ui

import app.galneza.GalneZaViewModel
import com.jalromex.sleepstories.domain.galneza.GalneZaOption
import kotlin.jvm.internal.FunctionReferenceImpl

class GalneZaOptionSelectedFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<GalneZaOption, Any?> {
    override fun invoke(option: GalneZaOption) {
        val viewModel = this.receiver as GalneZaViewModel
        if (option.showFeedbackScreen) {
            viewModel.errorMessage.value = option
        } else {
            viewModel.events.tryEmit(Unit)
            if (option.subscriptionScreenType.isNullOrEmpty().not()) {
                viewModel.commentInput.value = option.subscriptionScreenType
            } else {
                viewModel.submitFeedback()
            }
        }
        viewModel.tracker.profileRepository
            .logChoice(viewModel.loadAnalyticsParams(), option.label)
    }
}
