/*
 * Draws a speech bubble as rounded white HTML text over a copy in BubbleShadowColor shifted 2dp
 * right and down, plus a tail image with its own shifted, tinted copy. SpeechBubble places the
 * bubble inside a full-width row, while SpeechBubbleShape sizes to its text and takes configurable
 * padding. Layers stack by zIndex: white text at the default 0, shadow text and tail at -1, tail
 * shadow at -2. The tails extend BoxScope so they can align within the bubble's Box.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.ui.theme.BubbleShadowColor
import app.ui.theme.BubbleTextColor
import app.ui.util.conditional
import com.jalromex.sleepstories.R

@Composable
fun SpeechBubble(
    modifier: Modifier,
    tailDirection: Direction,
    text: String,
) {
    // BiasAlignment(-0.6f, 0f) centres the bubble vertically and puts it a fifth of the free width
    // from the start: in a 300dp row a 100dp bubble leaves 200dp free and starts at (1 - 0.6) / 2
    // × 200 = 40dp.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = BiasAlignment(-0.6f, 0f),
    ) {
        // zIndex(1f) raises the bubble above siblings in the row, and sizing the box to the text
        // makes the tails' alignments refer to the bubble's own edges.
        Box(
            modifier = Modifier
                .zIndex(1f)
                .wrapContentSize(),
        ) {
            // Front layer; clipping before background rounds the white fill, and the padding after
            // it keeps the 10dp inset inside that fill.
            Text(
                text = AnnotatedString.fromHtml(text),
                modifier = Modifier
                    .wrapContentSize()
                    .clip(RoundedCornerShape(10.dp))
                    .background(color = Color.White)
                    .padding(10.dp),
                color = BubbleTextColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelLarge,
            )
            // Offset copy drawn behind the bubble as its shadow
            Text(
                text = AnnotatedString.fromHtml(text),
                modifier =
                    Modifier
                        .wrapContentSize()
                        .offset(2.dp, 2.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(color = BubbleShadowColor)
                        .padding(10.dp)
                        .zIndex(-1f),
                color = BubbleTextColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelLarge,
            )
            // Only Left picks the left tail here; any other direction, Right included, gets the
            // down tail, unlike SpeechBubbleShape.
            if (tailDirection == Direction.Left) {
                LeftTail()
            } else {
                DownTail()
            }
        }
    }
}

/**
 * The caller's modifier positions this variant directly; shape is the padding inside both text
 * layers, not a Shape, and elevation is the flag handed to conditional along with a 2dp shadow.
 */
@Composable
fun SpeechBubbleShape(
    modifier: Modifier = Modifier,
    tailDirection: Direction,
    text: String,
    shape: PaddingValues = PaddingValues(10.dp),
    elevation: Boolean = false,
) {
    Box(
        modifier = modifier
            .zIndex(1f)
            .wrapContentSize()
            .conditional(elevation) { shadow(2.dp) },
    ) {
        // Both text layers share text and padding so the shadow copy measures the same size and
        // peeks out only by its 2dp offset.
        Text(
            text = AnnotatedString.fromHtml(text),
            modifier = Modifier
                .wrapContentSize()
                .clip(RoundedCornerShape(10.dp))
                .background(color = Color.White)
                .padding(shape),
            color = BubbleTextColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.labelLarge,
        )
        // Offset copy drawn behind the bubble as its shadow
        Text(
            text = AnnotatedString.fromHtml(text),
            modifier =
                Modifier
                    .wrapContentSize()
                    .offset(2.dp, 2.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(color = BubbleShadowColor)
                    .padding(shape)
                    .zIndex(-1f),
            color = BubbleTextColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.labelLarge,
        )
        // Maps each of Left, Down and Right to its matching tail.
        when (tailDirection) {
            Direction.Left -> LeftTail()
            Direction.Down -> DownTail()
            Direction.Right -> RightTail()
        }
    }
}

/**
 * Hangs a 25dp tail under the bottom-left corner: offset (10dp, 15dp) shifts it right and pushes
 * 15dp of its height below the bubble's bottom edge.
 */
@Composable
fun BoxScope.DownTail() {
    // This tail shares zIndex -1 with the shadow text; equal zIndex draws in placement order, and
    // tails are placed after the texts, so the tail covers the shadow text where they overlap.
    Image(
        modifier =
            Modifier
                .size(25.dp)
                .align(Alignment.BottomStart)
                .offset(10.dp, 15.dp)
                .zIndex(-1f),
        painter = painterResource(R.drawable.speech_bubble_tail_down),
        contentDescription = null,
        alignment = Alignment.Center,
        colorFilter = null,
    )
    // SrcIn tinting keeps the drawable's alpha shape but fills it with BubbleShadowColor; the
    // extra 2dp x offset leaves a sliver showing beside the white tail.
    Image(
        modifier =
            Modifier
                .size(25.dp)
                .align(Alignment.BottomStart)
                .offset(12.dp, 15.dp)
                .zIndex(-2f),
        painter = painterResource(R.drawable.speech_bubble_tail_down),
        contentDescription = null,
        alignment = Alignment.Center,
        colorFilter = ColorFilter.tint(BubbleShadowColor, BlendMode.SrcIn),
    )
}

@Composable
fun BoxScope.LeftTail() {
    // Starting 12dp left of the bubble, about half of the 25dp image sticks out past the start
    // edge, bottom-aligned with the bubble.
    Image(
        modifier =
            Modifier
                .size(25.dp)
                .align(Alignment.BottomStart)
                .offset(-12.dp, 0.dp)
                .zIndex(-1f),
        painter = painterResource(R.drawable.speech_bubble_tail_left),
        contentDescription = null,
        alignment = Alignment.Center,
        colorFilter = null,
    )
    // Shadow copy shifted 2dp down instead of sideways, under the white tail at zIndex -2.
    Image(
        modifier =
            Modifier
                .size(25.dp)
                .align(Alignment.BottomStart)
                .offset(-12.dp, 2.dp)
                .zIndex(-2f),
        painter = painterResource(R.drawable.speech_bubble_tail_left),
        contentDescription = null,
        alignment = Alignment.Center,
        colorFilter = ColorFilter.tint(BubbleShadowColor, BlendMode.SrcIn),
    )
}

@Composable
fun BoxScope.RightTail() {
    // Centred vertically on the bubble's end edge and pushed 12dp out past it.
    Image(
        modifier =
            Modifier
                .size(25.dp)
                .align(Alignment.CenterEnd)
                .offset(12.dp, 0.dp)
                .zIndex(-1f),
        painter = painterResource(R.drawable.speech_bubble_tail_right),
        contentDescription = null,
        alignment = Alignment.Center,
        colorFilter = null,
    )
    Image(
        modifier =
            Modifier
                .size(25.dp)
                .align(Alignment.CenterEnd)
                .offset(12.dp, 2.dp)
                .zIndex(-2f),
        painter = painterResource(R.drawable.speech_bubble_tail_right),
        contentDescription = null,
        alignment = Alignment.Center,
        colorFilter = ColorFilter.tint(BubbleShadowColor, BlendMode.SrcIn),
    )
}
