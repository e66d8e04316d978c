/*
 * Builds dialog layouts as composable functions. showTextRowsDialog, showTwoButtonDialog and
 * showCtaDialog each pass a title, callbacks and a content lambda to showDialogFrame, which wraps
 * EndOfDemoPopupContent in DisposableComposable. These three differ in the content composable they
 * supply and in whether the top spacer is requested. showMoshlingDialog draws its own top-rounded
 * white sheet instead, sized from WelcomeSetting. showBottomTextDialog uses
 * DisposableDialogComposable and fades a speech bubble in through an animated alpha.
 */
package app.dialogs

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.onboarding.rememberMoshlingPainter
import app.ui.components.AppButton
import app.ui.components.ButtonStyle
import app.ui.layout.VerticalSpace
import app.ui.util.isTabletLayout
import app.ui.util.thenIf
import coil.compose.AsyncImage
import com.jalromex.sleepstories.R
import ui.components.AppColors
import ui.components.DisposableComposable
import ui.components.DisposableDialogComposable

/**
 * showTopSpacer is nullable and defaults to false, and onCancel defaults to null. Callers that
 * omit them, such as showCtaDialog, get the frame without either.
 */
@Suppress("LongParameterList")
@Composable
fun showDialogFrame(
    title: String?,
    showTopSpacer: Boolean? = false,
    onCancel: (() -> Unit)? = null,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The tablet flag is read once here during composition and passed down as a plain Boolean.
    val isTablet = isTabletLayout()
    DisposableComposable {
        EndOfDemoPopupContent(isTablet, onDismiss, showTopSpacer, onCancel, title, content)
    }
}

@Composable
fun showTextRowsDialog(
    title: String,
    bodyTitle: String?,
    textRows: List<String>,
    ctaButtonText: String?,
    onCTAClicked: () -> Unit,
    onDismiss: () -> Unit,
    onCancel: (() -> Unit)?,
) {
    val isTablet = isTabletLayout()
    // showTopSpacer is forced to true here, unlike in showCtaDialog.
    showDialogFrame(
        title = title,
        showTopSpacer = true,
        onCancel = onCancel,
        onDismiss = onDismiss,
        content = { ReusableDemoPopupContent(bodyTitle, isTablet, ctaButtonText, textRows, onCTAClicked) }
    )
}

@Composable
fun showTwoButtonDialog(
    title: String?,
    bodyTitle: String?,
    primaryButtonText: String?,
    secondaryButtonText: String?,
    bodyText: String?,
    ctaText: String?,
    onCTAClicked: () -> Unit,
    onDismiss: () -> Unit,
    onCancel: (() -> Unit)?,
) {
    // This variant passes no tablet flag to its content. Only the frame receives one, from
    // showDialogFrame.
    showDialogFrame(
        title = title,
        showTopSpacer = true,
        onCancel = onCancel,
        onDismiss = onDismiss,
        content = { LoadErrorConsumer(bodyTitle, primaryButtonText, secondaryButtonText, bodyText, ctaText, onCTAClicked = onCTAClicked) }
    )
}


@Composable
fun showCtaDialog(
    title: String?,
    textRow: ArrayList<String>?,
    onCTAClicked: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    val isTablet = isTabletLayout()
    showDialogFrame(
        title = title,
        onDismiss = onDismiss,
        content = { CtaDialogContent(isTablet, textRow, onCTAClicked) },
    )
}

/**
 * Lays out one row: a tinted icon tile, a 16.dp gap, then the row text.
 */
@Composable
private fun drawHeader(modifier: Modifier, text: String, headerIcon: Int) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The padding comes after background, so the tinted rounded 68x58 tile keeps its full size
        // while the icon is inset 12.dp sideways and 7.dp vertically inside it.
        Image(
            painter = painterResource(id = headerIcon),
            contentDescription = "icon",
            modifier = Modifier
                .size(width = 68.dp, height = 58.dp)
                .background(color = AppColors.accent.copy(alpha = 0.5f), shape = RoundedCornerShape(percent = 20))
                .padding(horizontal = 12.dp, vertical = 7.dp)
        )
        Spacer(modifier = Modifier.width(16.dp))
        // The text is parsed as HTML, so markup in a row string is rendered as styling rather than
        // shown literally.
        Text(
            text = AnnotatedString.fromHtml(text),
            color = AppColors.text,
            textAlign = TextAlign.Left,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

@Composable
private fun showMoshlingDialog(
    settings: WelcomeSetting,
    imageUrl: String?,
    message: String?,
    rows: List<String>,
    okButtonText: String?,
    onDismiss: () -> Unit
) {
    // Tablets wrap the sheet to its content height, while other layouts fill the height so the
    // weighted spacer further down can push the button to the bottom.
    val isTablet = settings.isTablet
    Box(
        Modifier
            .thenIf(isTablet) { wrapContentHeight() }
            .thenIf(!isTablet) { fillMaxHeight() }
            .fillMaxWidth(settings.widthFraction)
            .background(
                color = Color.White,
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
            ),
        contentAlignment = Alignment.TopCenter
    ) {
        // This painter is the placeholder Coil shows until imageUrl loads. The offset below lifts
        // the image by its own height plus imageOffset; for example, 120.dp and 8.dp give y =
        // -128.dp.
        val drawable = rememberMoshlingPainter(R.drawable.nodkins_hang)
        // The image sits above the top edge of the bubble
        AsyncImage(
            model = imageUrl,
            contentDescription = "moshling",
            modifier = Modifier
                .size(settings.imageSize)
                .offset(y = -settings.imageSize.height - settings.imageOffset),
            placeholder = drawable,
            contentScale = ContentScale.Fit
        )
        Column(
            Modifier
                .fillMaxWidth(1.0f)
                .thenIf(isTablet) { wrapContentHeight() }
                .thenIf(!isTablet) { fillMaxHeight() }
                .padding(horizontal = settings.horizontalPadding)
                .navigationBarsPadding()
        ) {
            Spacer(Modifier.height(settings.topSpacing))
            // A null message is shown as empty text, so the spacing around it is still laid out.
            Text(
                text = message ?: "",
                color = AppColors.text,
                textAlign = TextAlign.Center,
                style = settings.textStyle
            )
            Spacer(Modifier.height(settings.textSpacing))
            // Icons are matched to rows by position: the first row gets ic_audiobook, the second
            // ic_relax, the third ic_play.
            val headerIcons: List<Int> = listOf(R.drawable.ic_audiobook, R.drawable.ic_relax, R.drawable.ic_play)
            // take(3) keeps index within the three headerIcons. With five rows, only the first
            // three are drawn; with one row, only ic_audiobook is used.
            rows.take(3).forEachIndexed { index, text ->
                drawHeader(Modifier.padding(horizontal = settings.rowPadding), text, headerIcons[index])
                Spacer(Modifier.height(settings.rowSpacing))
            }
            when {
                // When height is wrapped, a weight spacer has no spare height to fill, so tablets
                // get a fixed gap instead.
                settings.isTablet -> { VerticalSpace(Modifier, 100) }
                else -> { Spacer(Modifier.weight(1.0f)) }
            }
            // With a null okButtonText, no button is drawn, but the 27.dp bottom spacer below is
            // still added.
            if (okButtonText != null) {
                AppButton(
                    modifier = Modifier.align(Alignment.Start),
                    style = ButtonStyle.PRIMARY,
                    text = okButtonText,
                    onClick = { onDismiss() },
                    contentTestTag = "okButton"
                )
            }
            Spacer(Modifier.height(27.dp))
        }
    }
}

@Composable
fun showBottomTextDialog(
    title: String?,
    bodyTitle: String?,
    bodyTextRows: List<String>,
    ctaButtonText: String?,
    onCTAClicked: () -> Unit,
    onDismiss: () -> Unit,
    showSpeechBubble: Boolean,
) {
    // This starts false even when showSpeechBubble is true, so the alpha begins at 0 and animates
    // up once the effect sets it. Starting at true would show the bubble fully opaque on the first
    // frame.
    val speechBubbleVisible = remember { mutableStateOf(false) }
    // When showSpeechBubble is false, the target stays 0 and the bubble remains invisible.
    val speechBubbleAlpha = animateFloatAsState(
        targetValue = if (speechBubbleVisible.value) 1.0f else 0.0f,
        label = "speechBubbleAlpha"
    )
    // The bubble fades in once the dialog is composed, if showSpeechBubble says so
    LaunchedEffect(showSpeechBubble) {
        // Keyed on showSpeechBubble, this runs after the dialog enters composition and again
        // only when showSpeechBubble changes.
        speechBubbleVisible.value = showSpeechBubble
    }
    DisposableDialogComposable {
        // The alpha is passed as a State rather than its current value, so it is read inside
        // SpeechBubbleDialogContent as the animation runs.
        SpeechBubbleDialogContent(
            onDismiss,
            speechBubbleAlpha,
            title,
            bodyTitle,
            bodyTextRows,
            ctaButtonText,
            onCTAClicked
        )
    }
}
