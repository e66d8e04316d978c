/*
 * Measures a slider in one pass. It takes the first measurable for which s2.b0_2.a returns THUMB
 * and the first that returns TRACK. The thumb is measured with the incoming constraints, and the
 * track with constraints from t3.c_2.j given the thumb's negated b (vertical) or a_5 (horizontal).
 * Offsets come from state.c()'s fraction. Width and height are written to state.g and state.h and
 * returned with a c1.b6_2 that holds both placeables and their offsets.
 */
package app.ui

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import androidx.compose.ui.layout.MeasurePolicy

class SliderMeasurePolicy(private val state: c1.k6_2) : MeasurePolicy {

    override fun s2.y0_2.g(measurables: List<s2.v0_2>, constraints: Long): s2.x0_2 {
        val tickFractions = state.f
        val orientation = state.l

        var thumbMeasurable: s2.v0_2? = null
        for (index in 0 until measurables.size) {
            val measurable = measurables[index]
            if (s2.b0_2.a(measurable) == c1.g5_2.THUMB) {
                thumbMeasurable = measurable
                break
            }
        }
        // With no THUMB entry, v3.c_2.b runs with the no-element message; the TRACK search below
        // behaves the same way.
        val thumbPlaceable =
            (thumbMeasurable ?: v3.c_2.b("Collection contains no element matching the predicate.")).H(constraints)

        var trackMeasurable: s2.v0_2? = null
        for (index in 0 until measurables.size) {
            val measurable = measurables[index]
            if (s2.b0_2.a(measurable) == c1.g5_2.TRACK) {
                trackMeasurable = measurable
                break
            }
        }
        val trackPlaceable =
            (trackMeasurable ?: v3.c_2.b("Collection contains no element matching the predicate.")).H(
                if (orientation == a0.s1_2.Vertical) {
                    t3.b_2.a(t3.c_2.j(0, -thumbPlaceable.b, 1, constraints), 0, 0, 0, 0, 14)
                } else {
                    t3.b_2.a(t3.c_2.j(-thumbPlaceable.a_5, 0, 2, constraints), 0, 0, 0, 0, 11)
                }
            )

        val fraction = state.c()
        if (fraction != tickFractions.firstOrNull()) {
            fraction == tickFractions.lastOrNull()
        }
        trackPlaceable.Q(c1.y5_2.f)

        val trackOffsetX: Int
        val trackOffsetY: Int
        val thumbOffsetX: Int
        // Passed to c1.b6_2 as the IntRef object itself, while the other offsets go in as plain
        // values.
        val thumbOffsetY = Ref.IntRef()
        val sliderWidth: Int
        val sliderHeight: Int
        // Vertical example: thumb a_5 20 and b 20, track a_5 4 and b 100, fraction 0.25 give size
        // 20x120, track at (8, 10) and thumb at (0, 25).
        if (orientation == a0.s1_2.Vertical) {
            sliderWidth = maxOf(trackPlaceable.a_5, thumbPlaceable.a_5)
            sliderHeight = thumbPlaceable.b + trackPlaceable.b  // sliderHeight = track height + thumb height
            // Integer division drops odd remainders; for example, (20 - 5) / 2 is 7.
            trackOffsetX = (sliderWidth - trackPlaceable.a_5) / 2 // sliderWidth/2.0 - track length/2.0
            trackOffsetY = thumbPlaceable.b / 2   // trackOffsetY = thumbRadius
            thumbOffsetX = (sliderWidth - thumbPlaceable.a_5) / 2   // thumbOffsetX = sliderWidth/2.0 - thumb length/2.0
            thumbOffsetY.element = (trackPlaceable.b * fraction).roundToInt()  // thumbOffsetY = track length * value fraction
        } else {
            // Horizontal example: thumb a_5 20 and b 20, track a_5 201 and b 4, fraction 0.5 give
            // size 221x20, track at (10, 8) and thumb at (101, 0), since roundToInt turns 100.5
            // into 101.
            sliderWidth = thumbPlaceable.a_5 + trackPlaceable.a_5
            sliderHeight = maxOf(trackPlaceable.b, thumbPlaceable.b)
            trackOffsetX = thumbPlaceable.a_5 / 2
            trackOffsetY = (sliderHeight - trackPlaceable.b) / 2
            thumbOffsetX = (trackPlaceable.a_5 * fraction).roundToInt()
            thumbOffsetY.element = (sliderHeight - thumbPlaceable.b) / 2
        }
        // The same width and height stored in state are also the first two arguments of L0.
        state.g.o(sliderWidth)
        state.h.o(sliderHeight)

        return L0(
            sliderWidth,
            sliderHeight,
            emptyMap(),
            c1.b6_2(trackPlaceable, trackOffsetX, trackOffsetY, thumbPlaceable, thumbOffsetX, thumbOffsetY)
        )
    }

}
