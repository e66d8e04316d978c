/*
 * Observes UI state for the categories screen and applies it to the fragment's binding. Each call
 * sets the header title and toggles selection mode. Every call, including one with a null state,
 * then scrolls both the main list and the secondary content list back to position 0.
 */
package app.categories;

import app.databinding.ContentScreenHolder;

import com.jalromex.sleepstories.ui.content.categories.CategoriesFragment;
import com.jalromex.sleepstories.ui.content.categories.CategoriesViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class CategoriesStateObserver implements Function1 {
    public final CategoriesFragment fragment;

    public CategoriesStateObserver(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        CategoriesViewModel.UiState state = (CategoriesViewModel.UiState) obj;
        ((ContentScreenHolder) fragment.getBinding()).setHeaderTitle(state != null ? state.title : null);
        // Default turns selection mode off and Selecting turns it on. A null state leaves the mode
        // unchanged. Any other subtype throws NoWhenBranchMatchedException before the scrolls run.
        if (state instanceof CategoriesViewModel.UiState.Default) {
            ((ContentScreenHolder) fragment.getBinding()).setSelectionMode(false);
        } else if (state instanceof CategoriesViewModel.UiState.Selecting) {
            ((ContentScreenHolder) fragment.getBinding()).setSelectionMode(true);
        } else if (state != null) {
            throw new NoWhenBranchMatchedException();
        }
        ((ContentScreenHolder) fragment.getBinding()).recyclerView.scrollToPosition(0);
        ((ContentScreenHolder) fragment.getBinding()).secondaryList.getBinding().contentList.scrollToPosition(0);
        return Unit.INSTANCE;
    }
}
