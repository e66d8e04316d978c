/*
 * Three behaviours behind one Function1, chosen by kind. Kind 0 moves the fragment's ViewPager to
 * the given page index. Kind 1 passes a Throwable to BaseAnalyticsPolicy.handleError and returns
 * its result. Other kinds write a profile name into the MainActivity view model's view state.
 */
package library.nav;

import com.jalromex.sleepstories.data.gdpr.BaseAnalyticsPolicy;
import com.jalromex.sleepstories.ui.library.LibraryTabFragment;
import com.jalromex.sleepstories.ui.main.MainActivity;

import app.databinding.TabsLayoutBinding;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import app.navigation3.MainViewState;
import kotlin.jvm.functions.Function1;

public final class SwitchingFunction implements Function1 {
    public final int kind;
    public final Object target;

    public SwitchingFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object arg) {
        final Object target = this.target;
        switch (this.kind) {
            case 0:
                // The argument must be an Integer page index, and the fragment's binding is cast
                // to TabsLayoutBinding.
                final LibraryTabFragment libraryTabFragment = (LibraryTabFragment) target;
                ((TabsLayoutBinding) libraryTabFragment.getBinding()).viewPager.setCurrentItem(((Integer) arg).intValue());
                return Unit.INSTANCE;
            case 1:
                return BaseAnalyticsPolicy.handleError((BaseAnalyticsPolicy) target, (Throwable) arg);
            default:
                final MainActivity mainActivity = (MainActivity) target;
                final String profileName = (String) arg;
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                MutableStateFlow viewState = mainActivity.getMainViewModel().viewState;
                // The copy is rebuilt from a freshly read value on each pass of the loop, and
                // profileName goes into it exactly as received, null included.
                Object value;
                // retry until the new state is swapped in atomically
                while (!viewState.a(value = viewState.getValue(), MainViewState.copy((MainViewState) value, null, profileName, null, 5))) {
                }
                return Unit.INSTANCE;
        }
    }
}
