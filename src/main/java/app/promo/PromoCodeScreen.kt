package app.promo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.KeyboardType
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

        // Keyed on the activity, so a new activity instance gets a new handler; each edit is
        // stored as the promo code (PromoActionHandler kind 0, the view model's onPromoCodeChanged).
        val viewAction: (String) -> Unit =
            remember(activity) { activity.viewModel::onPromoCodeChanged }
        FilterTextField(
            label = promoCode,
            placeholder = placeholderText,
            validator = null,
            keyboardType = KeyboardType.Text,
            onTextChanged = viewAction,
        )
    }
}
