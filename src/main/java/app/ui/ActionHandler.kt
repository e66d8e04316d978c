/*
 * Packs four unrelated callbacks into one function object. The tag picks the behaviour, and target
 * and the argument are cast to the types that tag expects. Tag 0 fills in missing link styles on
 * an annotation range. Tag 1 hands a throwable to the subscription validation error handler. Tag 2
 * closes an interactive activity and resets its landing view model. Every other tag marks
 * semantics as an image with a description.
 */
package app.ui

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import app.interactive2.InteractiveBaseActivity
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.networking.restapi.billing.UserSubscriptionValidation

class ActionHandler(
    val tag: Int,
    val target: Any,
) : Function1<Any?, Any?> {
    /**
     * No tag is checked up front, so a target or argument of the wrong type for the tag throws
     * ClassCastException.
     */
    override operator fun invoke(p1: Any?): Any? = when (tag) {
        0 -> {
            val linkStyles = target as TextLinkStyles
            @Suppress("UNCHECKED_CAST")
            var range = p1 as AnnotatedString.Range<AnnotatedString.Annotation>
            val item = range.item
            // Links without their own styles take the given ones
            if (item is LinkAnnotation.Url && item.styles == null) {
                range.copy(item = item.copy(styles = linkStyles))
            } else {
                // Clickable links get the same styles, while any other annotation, or a link that
                // already has styles, is returned as it was.
                if (item is LinkAnnotation.Clickable && item.styles == null) {
                    range = range.copy(item = item.copy(styles = linkStyles))
                }
                range
            }
        }
        1 -> UserSubscriptionValidation.onValidationError(
            target as UserSubscriptionValidation,
            p1 as Throwable
        )
        2 -> (target as InteractiveBaseActivity).run {
            finish()
            // The transition is set right after finish so it applies to this activity's exit.
            overridePendingTransition(R.anim.fade_in, R.anim.right_to_left)
            val viewModel = landingViewModel.value
            viewModel.session.clearState()
            viewModel.cache.clearCache()
            viewModel.forwardedGroup = null
            viewModel.lastClickedItem = null
            viewModel.showGiftCards = false
            Unit
        }
        else -> {
            // Any tag other than 0, 1 and 2 lands here, so target must be a String and p1 a
            // SemanticsPropertyReceiver.
            val description = target as String
            val receiver = p1 as SemanticsPropertyReceiver
            receiver.contentDescription = description
            receiver.role = Role.Image
            Unit
        }
    }
}
