package app.promo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.components.FilterTextField
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.promo.EnterPromoActivity

/**
 * Compose entry point for the promo code field; every text change is routed to the promo
 * activity's view model.
 */
class PromoCodeScreen(val activity: EnterPromoActivity) {

    @Composable
    operator fun invoke() {
        val promoCode: String = activity.getString(R.string.enter_your_code)
        val placeholderText: String = activity.getString(R.string.promo_code_instructions)

        val filter = remember { PromoCodeFilter.INSTANCE }
        // Keyed on the activity, so a new activity instance gets a new handler; kind 0 stores each
        // edit as the promo code.
        val viewAction =
            remember(activity) { PromoActionHandler(0, activity) }
        FilterTextField(
            title = promoCode,
            placeholder = placeholderText,
            singleLine = true,
            filter = filter,
            maxLines = 1,
            minLines = 1,
            onValueChange = viewAction,
        )
    }
}
