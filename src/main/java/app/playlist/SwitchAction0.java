/*
 * Kotlin no-argument action over a view model chosen by kind. Kind 0 treats it as a
 * CustomPlaylistDetailViewModel: it passes Unit to deleteEvent.i and sets the profile repository's
 * origin to AddToSelectedPlaylist. Any other kind calls RentalsViewModel.load. The view model's
 * class must match the kind, or the cast throws.
 */
package app.playlist;

import androidx.lifecycle.ViewModel;

import app.playlist.rename.CustomPlaylistDetailViewModel;
import app.rentals.RentalsViewModel;

import com.jalromex.sleepstories.analytics.Origin;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SwitchAction0 implements Function0 {
    public final int kind;
    public final ViewModel $viewModel;

    /**
     * The view model comes first and the kind second, the reverse of the other kind-switched
     * classes here.
     */
    public SwitchAction0(ViewModel viewModel, int i) {
        this.kind = i;
        this.$viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CustomPlaylistDetailViewModel viewModel = (CustomPlaylistDetailViewModel) this.$viewModel;
                viewModel.deleteEvent.i(Unit.INSTANCE);
                // The origin is set after the delete event on each call, so it is already in place
                // for whatever the event leads to next.
                viewModel.storiesFetcher.getProfileRepository().setOrigin(Origin.AddToSelectedPlaylist.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((RentalsViewModel) this.$viewModel).load();
                return Unit.INSTANCE;
        }
    }
}
