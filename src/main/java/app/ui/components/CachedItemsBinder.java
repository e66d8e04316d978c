/*
 * A Function4 item lambda that takes an item scope, an index, a Composer and change flags, and
 * renders the Tab at that index in $items as an OnboardingComposablesKt.StyledButton. Both colors
 * come from $state and $widthProvider, looked up by the index. The click action is a
 * LaunchDelayedAction stored with remember and rebuilt only when one of its captured inputs
 * changes.
 */
package app.ui.components;

import java.util.ArrayList;

import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class CachedItemsBinder implements Function4 {
    public final Function2 $content;
    public final ArrayList $items;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final Function1 $state;
    public final g0.s0_2 $playlistsStatesCache;
    public final Function1 $widthProvider;

    public CachedItemsBinder(ArrayList items, Function1 state, Function1 widthProvider, Function2 content, kotlinx.coroutines.CoroutineScope scope, g0.s0_2 playlistsStatesCache) {
        this.$items = items;
        this.$state = state;
        this.$widthProvider = widthProvider;
        this.$content = content;
        this.$scope = scope;
        this.$playlistsStatesCache = playlistsStatesCache;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) flagsArg).intValue();
        int dirty;
        // Bits 2 and 4 describe itemScope and bits 16 and 32 describe index. Only when the caller
        // left a slot at zero does composer.changed decide: 4 or 32 if the value differs, 2 or 16
        // if it is the same.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Example: changed=0 with both inputs the same gives dirty=2|16=18, and 18&147=18, which
        // is not 146, so the body still runs. Skipping needs bit 128 from the caller, plus 2 and
        // 16, with bit 0 clear.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            Tab tab = (Tab) this.$items.get(index);
            composer.startReplaceGroup(1614356874);
            String label = tab.label;
            String str = label == null ? "" : label;
            long color1 = ((Color) this.$state.invoke(Integer.valueOf(index))).a;
            long color2 = ((Color) this.$widthProvider.invoke(Integer.valueOf(index))).a;
            // The index counts as changed when its bits equal 32, or, when they are 0 or 64, when
            // composer.changed(index) reports a difference. A value of 16 or 48 never counts.
            boolean changedFlag = composer.changed(this.$content) | composer.changed(tab) | composer.changed("1") | composer.changedInstance(this.$scope) | composer.changed(this.$playlistsStatesCache) | ((((dirty & 112) ^ 48) > 32 && composer.changed(index)) || (dirty & 48) == 32);
            Object rememberedValue = composer.rememberedValue();
            if (changedFlag || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new LaunchDelayedAction(this.$content, tab, this.$scope, this.$playlistsStatesCache, index);
                composer.updateRememberedValue(rememberedValue);
            }
            OnboardingComposablesKt.StyledButton(str, color1, color2, (kotlin.jvm.functions.Function0) rememberedValue, composer, 6);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
