/*
 * Lays out a home-screen upsell card whose height comes from settings. A white rounded card holds
 * text on the left and an optional square image on the right, and it sits on a coloured copy of
 * itself shifted 2 dp down and right as a shadow. Header, subtitle and image appear only when the
 * banner provides them, while the title always does. The call-to-action label appears only when
 * both its text and its action exist, and tapping it passes that action to onCTAClick.
 */
package app.home2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.home.HomeSettings
import app.ui.LocalTypography
import app.ui.components.ClickableLabel
import coil.compose.AsyncImage
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.domain.home.HomeUpsellAction
import com.jalromex.sleepstories.domain.home.HomeUpsellBanner

@Composable
internal fun UpsellBanner(
    modifier: Modifier,
    settings: HomeSettings,
    banner: HomeUpsellBanner,
    onCTAClick: (HomeUpsellAction) -> Unit,
) {
    val bannerHeight = settings.upsellBannerHeight.dp

    // Box stacks its children, so the first is drawn underneath the second; both receive the
    // caller's modifier.
    Box {
        // Offset coloured card drawn behind the banner as a shadow
        Box(
            modifier = modifier
                .height(bannerHeight)
                .fillMaxWidth()
                .offset(2.dp, 2.dp)
                .background(Color(0xFF91E7DC), RoundedCornerShape(12.dp))
        )
        // Padding comes after background, so the white fill also covers the 10 dp inset and the
        // content sits inside it.
        Box(
            modifier = modifier
                .height(bannerHeight)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(12.dp))
                .padding(horizontal = 10.dp, vertical = 10.dp),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives the text column all the width the image leaves. With full
                // height and SpaceBetween, the text block stays at the top and the label at the
                // bottom.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.SpaceBetween,
                ) {
                    Column(
                        verticalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // Each text line is cut to one line with an ellipsis, and the header is
                        // skipped when null.
                        banner.header?.let { header ->
                            Text(
                                header,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = LocalTypography.current.labelSmall,
                            )
                        }
                        Text(
                            AnnotatedString(banner.title),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = LocalTypography.current.titleSmall,
                        )
                        banner.subtitle?.let { subtitle ->
                            Text(
                                subtitle,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = LocalTypography.current.bodyMedium,
                            )
                        }
                    }
                    // Keeps at least 8 dp between the text and the label when the column has no
                    // spare height.
                    Spacer(Modifier.height(8.dp))
                    banner.buttonLabel?.let { buttonLabel ->
                        banner.action?.let { action ->
                            ClickableLabel(
                                buttonLabel,
                                onClick = {
                                    onCTAClick(action)
                                }
                            )
                        }
                    }
                }
                // The image is cropped to fill a square, with a local placeholder shown while it
                // loads; a null description marks it as decorative for accessibility.
                banner.imgUrl?.let { url ->
                    AsyncImage(
                        model = url,
                        contentDescription = null,
                        modifier = Modifier.aspectRatio(1f),
                        placeholder = painterResource(R.drawable.avatar_chop_chop),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        }
    }
}
