/*
 * Undoes a lifecycle subscription when its Compose effect is disposed. dispose removes the
 * ResumeLogObserver from the owner's current Lifecycle, so resume events stop being logged once
 * the effect leaves composition.
 */
package accountsettings;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverDisposable implements DisposableEffectResult {
    public final LifecycleOwner lifecycleOwner;
    public final ResumeLogObserver observer;

    public LifecycleObserverDisposable(LifecycleOwner lifecycleOwner, ResumeLogObserver observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        this.lifecycleOwner.getLifecycle().removeObserver(this.observer);
    }
}
