package galneza.ui

import androidx.lifecycle.LifecycleOwner
import app.galneza.GalneZaViewModel
import f1.z0_2
import w.b2_2

/**
 * Each time this runs it attaches a new ResumeTracker for the view model to the owner's lifecycle,
 * and returns it paired with that owner.
 */
class LifecycleObserverEffect(private val lifecycleOwner: LifecycleOwner, private val viewModel: GalneZaViewModel) : Function1<z0_2, b2_2> {
    override operator fun invoke(scope: z0_2): b2_2 {
        val resumeTracker = ResumeTracker(this.viewModel)
        this.lifecycleOwner.getLifecycle().a(resumeTracker)
        return b2_2(1, this.lifecycleOwner, resumeTracker)
    }
}
