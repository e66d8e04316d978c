/*
 * Compose content lambda with two branches chosen by type. Type 0 reads a
 * SelectProfileIconFragment from target and draws the profile icon picker from its binding value
 * and a0(). Any other type treats target as a Function2, wraps it in a ContentLambda and provides
 * a value derived from the current color and a theme flag around it. Both branches call
 * skipToGroupEnd when shouldExecute returns false.
 */
package app.settings;

import androidx.compose.ui.graphics.Color;
import b2.e1_2;

import com.jalromex.sleepstories.ui.settings.SelectProfileIconFragment;

import f1.a1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.ContentLambda;
import androidx.compose.runtime.Composer;
import b2.Colors;
import androidx.compose.runtime.CompositionLocalKt;

public final class IconContentLambda implements Function2 {
    public final int type;
    public final Object target;

    public IconContentLambda(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        switch (this.type) {
            case 0:
                // The first argument is false only when the low two bits equal 2; for example
                // changed = 6 gives 6 & 3 = 2.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    SelectProfileIconFragment fragment = (SelectProfileIconFragment) this.target;
                    ProfileIconComposables.SelectProfileIconScreen((CacheSourceEmitter) fragment.binding.getValue(), fragment.a0(), composer, 0);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    a1_2 localAlpha = z0.p0_2.a;
                    long color = Colors.value(((Color) composer.consume(z0.q0_2.a_5)));
                    // The provided value is 1.0F when g() is true and e1_2.h(color) exceeds 0.5,
                    // or g() is false and it is below 0.5; otherwise 0.87F, so exactly 0.5 gives
                    // 0.87F either way.
                    CompositionLocalKt.CompositionLocalProvider(localAlpha.a((((z0.h0_2) composer.consume(z0.j0_2.a)).g() ? e1_2.h(color) > 0.5 : e1_2.h(color) < 0.5) ? 1.0F
                            : 0.87F), n1.j_2.b(-1654653485, new ContentLambda(1, (Function2) this.target), composer), composer, 56);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
