/*
 * Lays out a bottom-sheet body: the title text in typography.e style, a 30f spacer, then a primary
 * MoshiButton showing buttonText that calls onSend. The button is positioned by scope.b with
 * u1.d_2.a_2.m. The body is emitted only when composer.B returns true; otherwise composer.v() is
 * called.
 */
package app.ui.components

class BottomSheetSendButton(
    val title: String,
    val buttonText: String,
    val onSend: Function0<Any?>
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val scope = p0 as e0.b0_2
        val composer = p1 as f1.q_2
        var i = p2 as Int

        // When bits 2 and 4 of i are both clear, adds 4 or 2 depending on composer.L(scope). For
        // example, i = 0 becomes 4 or 2, while a caller-supplied 4 is kept as it is.
        if ((i and 6) == 0) {
            i = i or if (composer.L(scope)) 4 else 2
        }
        if (composer.B(i and 1, (i and 0x13) != 18)) {
            val typography = composer.z(c1.o7_2.a) as c1.m7_2
            val textStyle = typography.e

            val modifier = u1.j_2.a_2.a

            c1.w6_2.b(
                title,
                modifier,
                0L,
                0L,
                null,
                0L,
                null,
                q3.h_2(3),
                0L,
                0,
                false,
                0,
                0,
                textStyle,
                composer,
                0x30,
                0,
                130044
            )

            e0.k3_2.b(composer, e0.h3_2.e(modifier, 30f))

            // The fixed string buttonSend is passed next to onSend.
            MoshiButtons.MoshiButton(
                scope.b(
                    modifier,
                    u1.d_2.a_2.m
                ),
                MoshiButtonType.PRIMARY,
                false,
                buttonText,
                null,
                false,
                onSend,
                "buttonSend",
                false,
                null,
                composer,
                0x00C00030,
                0x734
            )
        } else {
            composer.v()
        }

        return Unit
    }
}
