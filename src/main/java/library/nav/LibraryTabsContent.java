/*
 * Supplies composable content in two modes chosen by constructor. Kind 0 draws the library's tab
 * selection row for a LibraryTabFragment: it builds the tab list, passes a value from the fragment
 * view model's state as the selected index, and remembers a selection callback. Kind 1 delegates
 * drawing to the wrapped v3_2 object.
 */
package library.nav;

import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.ui.library.LibraryTabFragment;

import layout.q2_2;
import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import app.ui.components.Tab;
import app.ui.components.OnboardingComposablesKt;

import app.landing.ScreenActionCallback;

import java.util.ArrayList;

import kotlin.Unit;

import n0.v3_2;

public final class LibraryTabsContent implements Function2 {
    public final int kind;
    public final Object target;

    /**
     * The int argument is ignored; this constructor always selects kind 1.
     */
    public LibraryTabsContent(v3_2 moduleConfigurer, int i) {
        this.kind = 1;
        this.target = (Object) moduleConfigurer;
    }

    public LibraryTabsContent(LibraryTabFragment libraryTabFragment) {
        this.kind = 0;
        this.target = (Object) libraryTabFragment;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        ArrayList list;
        switch (this.kind) {
            case 0:
                LibraryTabFragment fragment = (LibraryTabFragment) this.target;
                final Composer composer = (Composer) obj1;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Tab ids follow list position, so the rentals flag shifts Downloads. With
                    // rentals on, My rentals is id 3 and Downloads id 4; without it Downloads
                    // takes id 3, so id 3 means a different tab depending on the flag.
                    if (fragment.isRentalsEnabled()) {
                        list = q6.d_2.l(new Tab[]{new Tab(0, fragment.v(R.string.title_moshi_playlist)), new Tab(1, fragment.v(R.string.title_my_playlists)), new Tab(2, fragment.v(R.string.title_my_favorites)), new Tab(3, fragment.v(R.string.title_my_rentals)), new Tab(4, fragment.v(R.string.title_downloads))});
                    } else {
                        list = q6.d_2.l(new Tab[]{new Tab(0, fragment.v(R.string.title_moshi_playlist)), new Tab(1, fragment.v(R.string.title_my_playlists)), new Tab(2, fragment.v(R.string.title_my_favorites)), new Tab(3, fragment.v(R.string.title_downloads))});
                    }
                    PaddingValues modifier = q2_2.a(18, 0.0f, 2);
                    int selectedIndex = fragment.getViewModel().state.s();
                    boolean fragmentChanged = composer.changedInstance(fragment);
                    Object callback = composer.rememberedValue();
                    // The ScreenActionCallback is rebuilt only when the fragment instance changes
                    // or the remembered slot is empty, so the same callback object survives
                    // recomposition.
                    if (fragmentChanged || callback == Composer.Companion.getEmpty()) {
                        callback = new ScreenActionCallback(1, fragment);
                        composer.updateRememberedValue(callback);
                    }
                    OnboardingComposablesKt.SelectionRow(selectedIndex, list, (kotlin.jvm.functions.Function1) callback, modifier, composer, 3072);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                v3_2 moduleConfigurer = (v3_2) this.target;
                Composer composer2 = (Composer) obj1;
                // Whatever obj2 holds, the delegate receives updateChangedFlags(1) as its changed
                // flags.
                moduleConfigurer.a(composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
