/*
 * Starts the cross-promo dismiss work when invoked: it builds a CrossPromoDismissCoroutine from
 * the stored colors and three Compose states and hands it to CoroutineLauncher.launch on the
 * stored scope. Each call creates a fresh coroutine object, so repeated invocations hand the
 * launcher separate objects that share the same three states.
 */
package app.tiles;

import async.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import material.Colors;

import androidx.compose.runtime.MutableState;

public final class ScreenLaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final Colors colors;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    public ScreenLaunchAction(CoroutineScope scope, Colors colors, MutableState firstState, MutableState secondState, MutableState thirdState) {
        this.scope = scope;
        this.colors = colors;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke() {
        CrossPromoDismissCoroutine coroutine = new CrossPromoDismissCoroutine(this.colors, null, this.firstState, this.secondState, this.thirdState, null);
        CoroutineLauncher.launch(this.scope, null, null, coroutine, 3);
        return Unit.INSTANCE;
    }
}
