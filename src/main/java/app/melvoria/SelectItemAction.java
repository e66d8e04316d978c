/*
 * Deferred action that stores its item in the view model's error state, but only once the
 * interactive has started.
 */
package app.melvoria;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SelectItemAction implements Function0 {

    public final MelvoRiaViewModel viewModel;
    public final MoshlingImage item;


    public SelectItemAction(MelvoRiaViewModel melvoRiaViewModel, MoshlingImage moshlingImage) {
        this.viewModel = melvoRiaViewModel;
        this.item = moshlingImage;
    }

    @Override
    public final Object invoke() {
        MelvoRiaViewModel melvoRiaViewModel = this.viewModel;
        // Before the start flag is set, invoking this action does nothing and still returns Unit.
        if (melvoRiaViewModel.interactiveStarted) {
            melvoRiaViewModel.getErrorState().setValue(this.item);
        }
        return Unit.INSTANCE;
    }
}
