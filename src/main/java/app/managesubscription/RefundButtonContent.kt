package app.managesubscription

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.jalromex.sleepstories.data.RefundSubscriptionData

/**
 * Content of the refund text button: the action title of the refund data.
 *
 * @param refundSubscriptionData Refund subscription action data.
 */
fun RefundButtonContent(refundSubscriptionData: RefundSubscriptionData): @Composable RowScope.() -> Unit {
    // Returns the content slot of a button, scoped to RowScope; the title is drawn at a fixed 14
    // sp.
    return {
        Text(
            text = refundSubscriptionData.actionTitle,
            fontSize = 14.sp
        )
    }
}
