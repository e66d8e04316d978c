package app.ui.components;

import kotlin.Unit;

public final class HeaderContent implements fp.p_2 {
    public final u1.j_2 $modifier;
    public final float $height;
    public final String $testTag;
    public final fp.a_2 $onClick;
    public final boolean $enabled;
    public final c1.w_2 $colors;
    public final g2.c_2 $icon;
    public final String $text;
    public final long $contentColor;
    public final f3.u2_2 $textStyle;
    public final b2.c1_2 $iconColor;

    public HeaderContent(u1.j_2 modifier, float height, String testTag, fp.a_2 onClick, boolean enabled,
            c1.w_2 colors, g2.c_2 icon, String text, long contentColor, f3.u2_2 textStyle, b2.c1_2 iconColor) {
        $modifier = modifier;
        $height = height;
        $testTag = testTag;
        $onClick = onClick;
        $enabled = enabled;
        $colors = colors;
        $icon = icon;
        $text = text;
        $contentColor = contentColor;
        $textStyle = textStyle;
        $iconColor = iconColor;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        f1.q_2 composer = (f1.q_2) composerArg;
        int changed = (Integer) changedArg;
        if (composer.B(changed & 1, (changed & 3) != 2)) {
            // Keep the default horizontal padding, drop the vertical one.
            e0.v2_2 defaultPadding = c1.x_2.a;
            // Because Ltr is fixed, start and end resolve as left and right whatever the layout
            // direction.
            t3.o_2 direction = t3.o_2.Ltr;
            float startPadding = e0.q2_2.d(defaultPadding, direction);
            float verticalPadding = 0;
            float endPadding = e0.q2_2.c(defaultPadding, direction);
            e0.v2_2 contentPadding = new e0.v2_2(startPadding, verticalPadding, endPadding, verticalPadding);
            m0.f_2 shape = PlayerComponents.buttonShape;
            // The height is applied first and the test tag after it.
            u1.j_2 buttonModifier = v2.s3_2.a(e0.h3_2.e($modifier, $height), $testTag);
            n1.i_2 content = n1.j_2.b(1953581919,
                    new ButtonLabelContent($icon, $text, $contentColor, $textStyle, $iconColor), composer);
            // The nulls are passed through. Only shape, colours and contentPadding are supplied
            // here.
            c1.h0_2.a($onClick, buttonModifier, $enabled, shape, $colors, null, null, contentPadding, null, content,
                    composer, 805309440, 320);
        } else {
            composer.v();
        }
        return Unit.INSTANCE;
    }
}
