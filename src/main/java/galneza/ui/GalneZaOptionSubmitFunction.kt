/*
 * Submits an option with its typed comment on the bound GalneZaViewModel: the answer and comment
 * are logged first, then an event is emitted and feedback is submitted.
 */
package galneza.ui

import app.galneza.GalneZaViewModel
import com.jalromex.sleepstories.domain.galneza.GalneZaOption
import kotlin.jvm.internal.FunctionReferenceImpl

class GalneZaOptionSubmitFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function2<GalneZaOption, String, Any?> {
    override fun invoke(option: GalneZaOption, comment: String) {
        // Throws if the bound receiver is not a GalneZaViewModel.
        val viewModel = this.receiver as GalneZaViewModel
        viewModel.tracker.profileRepository
            .logQuizAnswer(viewModel.loadAnalyticsParams(), option.label, comment)
        viewModel.events.tryEmit(Unit)
        viewModel.submitFeedback()
    }
}
