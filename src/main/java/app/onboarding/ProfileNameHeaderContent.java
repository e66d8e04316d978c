package app.onboarding;

import app.ui.m7_2;
import app.ui.o7_2;
import app.ui.w6_2;

import layout.h3_2;

import app.codec.u2_2;

import app.ui.compose.AppColors;
import app.ui.graphics.RadialPadProperties;

import kotlin.Unit;

/**
 * Draws the literal "Name" label using text style e from the composer's o7_2.a value.
 */
public final class ProfileNameHeaderContent implements fp.p_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        f1.q_2 composer = (f1.q_2) obj;
        int intValue = (Integer) obj2;
        // The second argument is false only when the low two flag bits equal 2.
        if (composer.B(intValue & 1, (intValue & 3) != 2)) {
            u1.j_2 d = h3_2.d(u1.j_2.a_2.a, 1.0f);
            long withAlpha = RadialPadProperties.withAlpha(0.5f, AppColors.A);
            u2_2 textStyle = ((m7_2) composer.z(o7_2.a)).e;
            w6_2.b("Name", d, withAlpha, 0L, null, 0L, null, new q3.h_2(3), 0L, 0, false, 0, 0, textStyle, composer, 54, 0, 130040);
        } else {
            composer.v();
        }
        return Unit.INSTANCE;
    }
}
