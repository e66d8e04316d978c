/*
 * Calls PlayScheduleScreen again with a stored view model, lifecycle owner and callback when the
 * composer invokes it with a Composer.
 */
package accountsettings;

import androidx.lifecycle.LifecycleOwner;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ViewModelLambda implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Unlike PlayScheduleLambda, this passes a real view model and lifecycle owner rather than
        // nulls, and passes the final 0 as is.
        PlayScheduleLayoutKt.PlayScheduleScreen(this.viewModel, this.lifecycleOwner, this.onCreate, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }

    /**
     * The int argument is not stored. invoke always passes RecomposeScopeImplKt.updateChangedFlags(1) and ignores p2.
     */
    public ViewModelLambda(PlayScheduleViewModel playScheduleViewModel, LifecycleOwner lifecycleOwner, Function0 onCreate, int i) {
        this.viewModel = playScheduleViewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.onCreate = onCreate;
    }

    /**
     * These fields are set once in the constructor and passed on unchanged at each invoke.
     */
    public final PlayScheduleViewModel viewModel;
    public final LifecycleOwner lifecycleOwner;
    public final Function0 onCreate;
}
