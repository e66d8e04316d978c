/*
 * Composable body that shows the trial explainer content with slide transitions tied to the access
 * flag. It keeps two remembered SlideOffset functions across recompositions, builds an enter
 * transition from one and an exit transition from the other, wraps TrialExplainerContent in a
 * composable lambda, and passes the flag, both transitions and the content to v.k0_2.c. When
 * Compose reports nothing changed it skips the whole body.
 */
package app.subscription.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.ui.components.SlideOffset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v.g2_2;
import v.j2_2;
import v.m1_2;
import v.s1_2;
import v.u1_2;

import w.i2_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.unit.IntOffset;

public final class SubscribeLayoutContent implements Function2 {
    public final boolean $canAccessSubscription;
    public final Function0 $onClick;
    public final FreeTrialSettings $plan;
    public final String $title;
    public final Context $context;
    public final String $subtitle;
    public final Function0 $onSubscribe;

    public SubscribeLayoutContent(boolean z, Function0 function0, FreeTrialSettings freeTrialSettings, String str, Context context, String str2, Function0 function02) {
        this.$canAccessSubscription = z;
        this.$onClick = function0;
        this.$plan = freeTrialSettings;
        this.$title = str;
        this.$context = context;
        this.$subtitle = str2;
        this.$onSubscribe = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // Runs the body unless the low two changed bits equal 2, meaning nothing changed, and the
        // force bit is clear.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            Object objRememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // On the first composition the slot is empty, so a new SlideOffset is created and
            // stored; later recompositions get the same instance back, keeping the transition
            // input stable.
            if (objRememberedValue == empty) {
                objRememberedValue = new SlideOffset();
                composer.updateRememberedValue(objRememberedValue);
            }
            Function1 enterOffset = (Function1) objRememberedValue;
            i2_2 transitionDefault = v.w0_2.a_5;
            long one = 1;
            // The packed long puts 1 in both the upper and lower 32 bits, so the IntOffset has x =
            // 1 and y = 1.
            w.h1_2 slideSpec = w.m_2.d(0.0F, 400.0F, new IntOffset(one & 0xffffffffL | one << 32), 1);
            m1_2 slideOffset = new m1_2(enterOffset);
            s1_2 enterTransition = new s1_2(new j2_2(null, new g2_2(slideOffset, slideSpec), null, null, null, 125));
            Object objRememberedValue2 = composer.rememberedValue();
            // A second remembered SlideOffset, separate from the first, feeds the exit transition.
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = new SlideOffset();
                composer.updateRememberedValue(objRememberedValue2);
            }
            u1_2 exitTransition = v.w0_2.h((Function1) objRememberedValue2);
            // The content lambda carries the click and subscribe callbacks, plan, strings and
            // Context on to TrialExplainerContent.
            ComposableLambda content = n1.j_2.b(-1148491731, new TrialExplainerContent(this.$onClick, this.$plan, this.$title, this.$context, this.$subtitle, this.$onSubscribe), composer);
            v.k0_2.c(this.$canAccessSubscription, null, enterTransition, exitTransition, null, content, composer, 200064, 18);
        } else {
            // Skip path: nothing new is emitted and the previous output stays in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
