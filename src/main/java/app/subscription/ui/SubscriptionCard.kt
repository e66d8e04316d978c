/*
 * Draws one selectable subscription offer card. The OneSubOffer passed in supplies the icon row
 * and the resources for the title and two descriptions. The text, subtitle, tag and onClick
 * arguments go straight to the PurchaseButton at the bottom. The layout settings give the card's
 * minimum height and the gap above the button, and the single-app offer also gets a full-width
 * picture behind its content.
 */
package app.subscription.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalromex.sleepstories.R

object SubscriptionCard {
    /**
     * These are drawable resource ids in display order; singleAppIcon below repeats one id from
     * this list.
     */
    val appIcons = listOf(
        R.drawable.xbjq3c_no,
        R.drawable.xbjq3c_md,
        R.drawable.xbjq3c_lw,
        R.drawable.xbjq3c_nw,
        R.drawable.xbjq3c_ss,
        )

    val singleAppIcon = listOf(
        R.drawable.xbjq3c_nw,)

    /**
     * These are ARGB colour values stored as Long and wrapped in Color() where used.
     * descriptionColor is used for the card border, not for the description text.
     */
    val titleColor = 0xFF010B3B
    val descriptionColor = 0xFF91E7DC
    val accentColor = 0xFF898989

    // Colors
    val gradientColors = listOf(
        Color(0xFFE1FFF6),
        Color.White,
    )

    @Composable
    fun show(
        type: OneSubOffer,
        text: String,
        subtitle: String?,
        tag: String?,
        onClick: () -> Unit,
        settings: SubscribeLayoutSettings,
        modifier: Modifier = Modifier
    ) {
        // clip comes before background so the gradient is cut to the 20dp rounded corners, and the
        // border is drawn on top with the same shape. With no start or end given, linearGradient
        // runs from the top-left to the bottom-right of the card.
        Box(
            modifier = Modifier
                .defaultMinSize(minHeight = settings.subscriptionPlanHeight)
                .clip(RoundedCornerShape(20.dp))
                .background(Brush.linearGradient(gradientColors))
                .border(2.dp, Color(descriptionColor), RoundedCornerShape(20.dp))
        ) {
            // As the first child of the Box, the picture is drawn beneath the column. It is scaled
            // to the card's width with its aspect ratio kept.
            if (type==OneSubOffer.SingleApp) {
                Image(
                    painter = painterResource(R.drawable.xbjq3c_rec),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Icons are drawn at their intrinsic size, 5dp apart, in the order type.icons
                // lists them.
                Row(horizontalArrangement = Arrangement.spacedBy(5.dp)) {
                    type.icons.forEach { iconResId ->
                        Image(
                            painter = painterResource(iconResId),
                            contentDescription = null
                        )
                    }

                }
                Text(
                    text = stringResource(type.title),
                    color = Color(titleColor),
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = stringResource(type.description),
                    color = Color(titleColor),
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(horizontal = 8.dp),
                )
                Text(
                    text = stringResource(type.description2),
                    color = Color(accentColor),
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(horizontal = 8.dp),
                )

                // The column already puts 4dp between children, so the gap above the button is the
                // setting plus 8dp. For example, a 12dp setting gives 4 + 12 + 4 = 20dp.
                Spacer(modifier = Modifier.height(settings.cardButtonTopPadding))

                PurchaseButton(
                    title = text,
                    subtitle = subtitle,
                    tag = tag,
                    onClick = onClick,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )
            }
        }
    }
}
