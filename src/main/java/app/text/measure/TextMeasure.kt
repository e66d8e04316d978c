/*
 * Measures the single-line width of a text with a given paint and direction, caching each result
 * on the instance so repeated calls cost nothing. getWidth first asks getMetrics for boring-layout
 * metrics; only when those are missing does it measure a copy of the text with metric-neutral
 * spans removed. It then widens any nonzero result when letter spacing is present.
 */
package app.text.measure

import android.os.Build
import android.text.BoringLayout
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.MetricAffectingSpan
import app.text.spans.hasSpan
import app.text.style.LetterSpacingSpanEm
import app.text.style.LetterSpacingSpanPx
import kotlin.math.ceil

internal class TextMeasure(val text: CharSequence, val paint: TextPaint, val direction: Int) {
    private var metrics: BoringLayout.Metrics? = null
    /**
     * Separate flag because null is a valid cached result, meaning the text is not boring, and
     * must not trigger recomputation.
     */
    private var metricsComputed = false
    private var strippedText: CharSequence? = null
    /**
     * NaN marks "not yet measured", since zero is a legitimate width.
     */
    private var cachedWidth = Float.NaN
    private var cachedAltWidth = Float.NaN

    /**
     * Computed at most once; returns the original text itself when nothing needs removing.
     */
    fun getStrippedText() = strippedText ?: stripNonMetricAffectingSpans(text).also { strippedText = it }

    fun getMetrics(): BoringLayout.Metrics? {
        if (!metricsComputed) {
            val heuristic = TextDirections.heuristicFor(direction)
            metrics = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BoringLayoutCompat.isBoring(text, paint, heuristic)
            } else {
                // Below API 33, boring metrics are only calculated for LTR text
                if (!heuristic.isRtl(text, 0, text.length)) BoringLayout.isBoring(text, paint, null) else null
            }
            metricsComputed = true
        }
        return metrics
    }

    fun getWidth(): Float {
        if (!cachedWidth.isNaN()) return cachedWidth

        // For non-boring text getMetrics returns null, so width becomes -1 and falls into direct
        // measurement.
        var width = getMetrics()?.width?.toFloat() ?: -1f
        // A negative width means the text is not boring, so measure it directly
        if (width < 0) {
            // Rounded up to whole pixels, e.g. a desired width of 12.3 becomes 13.
            width = ceil(
                Layout.getDesiredWidth(getStrippedText(), 0, getStrippedText().length, paint).toDouble()
            ).toFloat()
        }
        // Add half a pixel when letter spacing is applied, by span or by the paint
        if (width != 0f) {
            // Both branches add the same half pixel, so 13 becomes 13.5 either way; a zero width
            // stays zero.
            if (text is Spanned && (hasSpan(text, LetterSpacingSpanPx::class.java) || hasSpan(text, LetterSpacingSpanEm::class.java))) {
                width += 0.5f
            } else if (paint.letterSpacing != 0f) {
                width += 0.5f
            }
        }
        cachedWidth = width
        return width
    }
}

/** Returns [text] without character styles that do not affect metrics, copying only when needed. */
private fun stripNonMetricAffectingSpans(text: CharSequence): CharSequence {
    // Cheap check that skips getSpans when no character style exists at all.
    if (text !is Spanned || !hasSpan(text, CharacterStyle::class.java)) return text
    val spans = text.getSpans(0, text.length, CharacterStyle::class.java)
    if (spans.isNullOrEmpty()) return text
    // Created lazily at the first span to remove, so text holding only metric-affecting spans is
    // returned uncopied.
    var copy: SpannableString? = null
    for (span in spans) {
        if (span !is MetricAffectingSpan) {
            if (copy == null) {
                copy = SpannableString(text)
            }
            copy.removeSpan(span)
        }
    }
    return copy ?: text
}
