/*
 * Deferred action that marks its item as selected with a (true, item) pair once the interactive
 * has started.
 */
package app.melvoria;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;
import kotlin.Unit;

public final class ShowPendingItemAction implements Function0 {

    public final MelvoRiaViewModel viewModel;
    public final MoshlingImage item;


    public ShowPendingItemAction(MelvoRiaViewModel melvoRiaViewModel, MoshlingImage moshlingImage) {
        this.viewModel = melvoRiaViewModel;
        this.item = moshlingImage;
    }

    @Override
    public final Object invoke() {
        MelvoRiaViewModel melvoRiaViewModel = this.viewModel;
        if (melvoRiaViewModel.interactiveStarted) {
            melvoRiaViewModel.getSelectedState().setValue(new Pair<>(Boolean.TRUE, this.item));
        }
        // Runs whether or not the interactive has started, so every invocation sets the active
        // flag to false.
        melvoRiaViewModel.getInteractiveActive().setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
