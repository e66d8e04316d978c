/*
 * Zero-argument action with four kinds: 0 delegates to ExtensionEmbeddingBackend.a, 1 reads the
 * WindowStateValue currently held in a MutableState, 2 logs the library-menu origin and signals
 * the fragment's view model, and any other kind runs a wrapped Function0 and returns Unit.
 */
package androidx.window.embedding;

import com.jalromex.sleepstories.analytics.Origin;
import com.jalromex.sleepstories.ui.library.LibraryTabFragment;

import androidx.compose.runtime.MutableState;

import library.nav.LibraryViewModel;

import s2.WindowStateValue;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class z_2
implements Function0 {
    public final int a;
    public final Object b;

    public z_2(int n, Object object) {
        this.a = n;
        this.b = object;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            default: {
                ((Function0)this.b).invoke();
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 2: {
                LibraryViewModel libraryViewModel = ((LibraryTabFragment)this.b).getViewModel();
                // The origin is logged before menuEvent.i receives Unit, and the analytics object
                // is obtained through get() on every call instead of being held here.
                libraryViewModel.analytics.get().logOrigin(Origin.LibraryMenu.INSTANCE);
                libraryViewModel.menuEvent.i(Unit.INSTANCE);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 1: {
                return (WindowStateValue)((MutableState)this.b).getValue();
            }
            case 0: 
        }
        return ExtensionEmbeddingBackend.a((ExtensionEmbeddingBackend)this.b);
    }
}
