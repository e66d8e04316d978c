/*
 * Composable content that draws a fixed label in AppColors.A at alpha 0.5, using the current
 * Material 3 headline-medium style. It skips its body when the composer allows.
 * ComposableSingletonsHeader wraps it as a shared lambda.
 */
package app.onboarding;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import app.ui.w6_2;

import layout.h3_2;

import androidx.compose.ui.text.TextStyle;

import theme.AppColors;
import app.ui.graphics.RadialPadProperties;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/**
 * Draws the literal "Name" label using text style e from the composer's TypographyKt.getLocalTypography() value.
 */
public final class ProfileNameHeaderContent implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Low bits equal to 2 allow skipping; 0, 1 or 3 run the body.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Modifier d = h3_2.d(Modifier.Companion, 1.0f);
            long withAlpha = RadialPadProperties.withAlpha(0.5f, AppColors.A);
            // consume reads the typography from the nearest LocalTypography provider, so a theme
            // override changes the style.
            TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getHeadlineMedium();
            w6_2.b("Name", d, withAlpha, 0L, null, 0L, null, new q3.h_2(3), 0L, 0, false, 0, 0, textStyle, composer, 54, 0, 130040);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
