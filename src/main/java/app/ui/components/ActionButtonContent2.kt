/*
 * Builds a button's content as a three-argument function: it derives padding from the horizontal
 * insets, picks colours from enabledFlow, and attaches a modifier and a remembered click handler.
 * It hands all of these, with a label lambda, to c1.h0_2.a. The click handler is kept in the
 * composer's slot and rebuilt only when the throttle or onClick changed, or when the slot holds
 * f1.q_2.a_2.a. When composer.B returns false, nothing is built and composer.v() is called
 * instead.
 */
package app.ui.components

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.PaddingValues

class ActionButtonContent2(
    val insets: PaddingValues,
    val isDisabled: Boolean,
    val label: String,
    val viewModel: app.throttle.RefreshThrottle,
    val onClick: Function0<Any?>,
    val isEnabled: Boolean,
    val enabledState: c0.k_2,
    enabledFlow: MutableState,
    val isExpanded: Boolean,
    val textStyle: f3.b_2,
    val subtitle: String
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Declared as f1.c5_2 although the constructor receives a MutableState; its getValue() result
     * is read as a Boolean to choose the colours.
     */
    val enabledFlow: f1.c5_2 = enabledFlow

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val composer = p1 as f1.q_2
        val i = p2 as Int

        // p0 is unused; only the composer and the int in p2 matter. For example, i = 16 makes the
        // second argument false, and i = 17 makes it true.
        if (composer.B(i and 1, (i and 0x11) != 16)) {
            // Keep only the horizontal part of the insets
            val direction = LayoutDirection.Ltr
            val start = e0.q2_2.d(insets, direction)
            val vertical = 0f
            val end = e0.q2_2.c(insets, direction)
            val contentPadding = e0.v2_2(start, vertical, end, vertical)
            val shape = MoshiButtonDefaults.shape
            val colors: c1.w_2
            // Each branch opens a group with its own key and closes it with composer.C(). Enabled
            // passes accent twice with 0L and flag 10; disabled passes primary first and third,
            // accent second, and flag 2.
            if (enabledFlow.getValue() as Boolean) {
                composer.M(-1107471160)
                val accent = MoshiButtons.accentColor
                colors = c1.x_2.a(accent, accent, 0L, composer, 10)
                composer.C()
            } else {
                composer.M(-1107240086)
                val background = app.ui.compose.AppColors.primary
                colors = c1.x_2.a(background, MoshiButtons.accentColor, background, composer, 2)
                composer.C()
            }
            // ButtonStateModifier is applied only when isDisabled is false, on top of
            // e0.h3_2.e(..., 44f); v2.s3_2.a then attaches label.
            val modifier = v2.s3_2.a(
                ui.components.Modifiers.modifyIf(
                    e0.h3_2.e(u1.j_2.a_2.a, 44f),
                    !isDisabled,
                    ButtonStateModifier(),
                    composer,
                    6
                ),
                label
            )
            val throttle = viewModel
            val throttleChanged = composer.l(throttle)
            val click = onClick
            val invalid = throttleChanged or composer.L(click)
            var clickHandler = composer.g()
            // The stored ClickAction is reused across compositions; a new one is built and saved
            // with composer.E only when an input changed or the slot holds the marker value.
            if (invalid || clickHandler === f1.q_2.a_2.a) {
                clickHandler = app.cards.ClickAction(1, throttle, click)
                composer.E(clickHandler)
            }
            // The label lambda is created with a fixed key and captures the expanded flag, text
            // style and subtitle.
            val content = n1.j_2.b(1727949512, ButtonLabelContent(isExpanded, textStyle, subtitle), composer)
            c1.h0_2.a(
                clickHandler as Function0<*>,
                modifier,
                isEnabled,
                shape,
                colors,
                null,
                null,
                contentPadding,
                enabledState,
                content,
                composer,
                905972736,
                96
            )
        } else {
            composer.v()
        }

        return Unit
    }
}
