/*
 * Registers a ResumeTracker for the view model on the owner's lifecycle when the effect starts,
 * and removes that same tracker when the effect is disposed.
 */
package galneza.ui

import androidx.lifecycle.LifecycleOwner
import app.galneza.GalneZaViewModel
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.DisposableEffectResult

class LifecycleObserverEffect(private val lifecycleOwner: LifecycleOwner, private val viewModel: GalneZaViewModel) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val resumeTracker = ResumeTracker(this.viewModel)
        this.lifecycleOwner.lifecycle.addObserver(resumeTracker)
        // Each run adds a new tracker, and the dispose lambda captures it, so only that tracker is
        // removed.
        return scope.onDispose { this.lifecycleOwner.lifecycle.removeObserver(resumeTracker) }
    }
}
