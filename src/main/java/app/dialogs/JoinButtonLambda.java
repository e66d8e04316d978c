/*
 * Draws a fixed-height join button in Compose. When the composer must run the body, it builds
 * content padding that keeps the default horizontal insets but has no vertical inset. It takes the
 * app button shape and colours, sizes and tags the captured modifier, and gives the label to
 * ButtonTextLambda as the content of Buttons.button with the captured click callback. Otherwise it
 * skips to the end of the group.
 */
package app.dialogs;

import app.ui.ButtonColors;
import app.ui.ButtonDefaults;
import app.ui.Buttons;

import common.Shapes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;

import androidx.compose.foundation.layout.PaddingValues;
import layout.Paddings;
import layout.Sizes;

import platform.TestTags;

import androidx.compose.runtime.Composer;

import shape.RoundedCornerShape;

import theme.AppColors;

import androidx.compose.ui.Modifier;
import ui.components.DeviceUtils;

import unit.LayoutDirection;

public final class JoinButtonLambda implements Function2 {
    public final Modifier modifier;
    public final String testTag;
    public final Function0 onClick;
    public final String label;

    public JoinButtonLambda(Modifier modifier, String testTag, Function0 onClick, String label) {
        this.modifier = modifier;
        this.testTag = testTag;
        this.onClick = onClick;
        this.label = label;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int changed = (Integer) object2;
        // (changed & 3) equals 2 only when the caller marks the inputs as unchanged. For example,
        // changed = 2 gives false and lets the composer skip, while 0 or 3 gives true and forces
        // the body to run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            boolean tablet = DeviceUtils.isTablet(composer);
            PaddingValues defaultPadding = ButtonDefaults.contentPadding;
            // Start and end insets are resolved for a fixed left-to-right direction, not for the
            // composable's current one.
            LayoutDirection direction = LayoutDirection.Ltr;
            float start = Paddings.startPadding(defaultPadding, direction);
            float vertical = 0;
            float end = Paddings.endPadding(defaultPadding, direction);
            // Keeps the default horizontal padding but drops the vertical one.
            PaddingValues contentPadding = new PaddingValues(start, vertical, end, vertical);
            RoundedCornerShape shape = Shapes.buttonShape;
            ButtonColors colors = ButtonDefaults.buttonColors(AppColors.buttonBackground, AppColors.buttonContent, 0L, composer, 10);
            // Tablets get height 52 and phones 44; the test tag is applied after the height.
            float height = tablet ? 52 : 44;
            Modifier buttonModifier = TestTags.testTag(Sizes.height(this.modifier, height), this.testTag);
            ComposableLambda content = ComposableLambdas.rememberComposableLambda(2088616057, new ButtonTextLambda(tablet, this.label), composer);
            Buttons.button(this.onClick, buttonModifier, true, shape, colors, null, null, contentPadding, null, content, composer, 805309440, 352);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
