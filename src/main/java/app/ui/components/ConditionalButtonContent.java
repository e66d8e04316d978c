/*
 * Picks one of three buttons from shared MutableState flags. When the isPlaying and isLoading
 * states are both false and onSelect is non-null, it shows a button with footerLambda content.
 * Otherwise it shows an emptyLambda button if the isActive state is true and onSelect is non-null,
 * and a loadingLambda button if not. Each branch has its own replaceable group key and remembers
 * its own click action, so one branch's stored action is not reused by another.
 */
package app.ui.components;

import com.jalromex.sleepstories.data.filters.FilterAction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import material.Button;

public final class ConditionalButtonContent implements Function2 {

    public final Function1 onSelect;
    public final MutableState isPlaying;
    public final MutableState isLoading;
    public final MutableState isMuted;
    public final MutableState isActive;

    public ConditionalButtonContent(Function1 onSelect, MutableState isPlaying, MutableState isLoading,
                             MutableState isMuted, MutableState isActive) {
        this.onSelect = onSelect;
        this.isPlaying = isPlaying;
        this.isLoading = isLoading;
        this.isMuted = isMuted;
        this.isActive = isActive;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        int flags = (int) ((Integer) param2).intValue();
        // When flags & 3 equals 2, as with flags 2, the first argument is false and the composer
        // may decline, which leads to skipToGroupEnd below; flags 0 or 3 make it true.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // These locals are negations: isPlaying here is true when the isPlaying state holds
            // false, and the same holds for isLoading.
            boolean isPlaying = !(Boolean) ConditionalButtonContent.this.isPlaying.getValue();
            boolean isLoading = !(Boolean) ConditionalButtonContent.this.isLoading.getValue();
            // Example: both states false and onSelect set gives true; either state true, or
            // onSelect null, gives false.
            boolean showButton = isPlaying & isLoading & (onSelect == null ? false : true);
            Composer.ComposerEmpty.EmptyMarker emptyMarker = Composer.ComposerEmpty.Empty;
            if (showButton) {
                composer.startReplaceableGroup(1966090090);
                Object obj = composer.rememberedValue();
                // The Empty marker is returned only until a value is stored in this slot, so the
                // action is created once and then reused.
                if (obj == emptyMarker) {
                    obj = new FilterAction(1);
                    composer.updateRememberedValue(obj);
                }
                Button.button((Function0) obj, null, false, SleepStoriesLambdas.footerLambda, composer, 24582);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1966715236);
                // isActive is read only on this path; with onSelect null the loadingLambda button
                // is used even when isActive is true.
                if (((Boolean) isActive.getValue()) & (onSelect != null)) {
                    composer.startReplaceableGroup(1966772121);
                    Object obj = composer.rememberedValue();
                    if (obj == emptyMarker) {
                        obj = new EmptyAction2();
                        composer.updateRememberedValue(obj);
                    }
                    Button.button((Function0) obj, null, false, SleepStoriesLambdas.emptyLambda, composer, 24582);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(1966977992);
                    Object obj = composer.rememberedValue();
                    if (obj == emptyMarker) {
                        obj = new UnitOrEmptyProvider(0);
                        composer.updateRememberedValue(obj);
                    }
                    Button.button((Function0) obj, null, false, SleepStoriesLambdas.loadingLambda, composer, 24582);
                    composer.endReplaceableGroup();
                }
                composer.endReplaceableGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
