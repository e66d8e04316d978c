package unlock

import android.view.animation.Animation
import android.view.animation.Transformation
import com.jalromex.sleepstories.ui.StoryUnlockAnimatedView

/**
 * Turns the view's arc from the angle it shows to newAngle (written: StoryUnlockAnimatedView names
 * it, found nowhere).
 */
class ArcAngleAnimation(
    private val view: StoryUnlockAnimatedView,
    private val newAngle: Float
) : Animation() {
    private val oldAngle = view.arcAngle

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        view.arcAngle = oldAngle + (newAngle - oldAngle) * interpolatedTime
        view.invalidate()
    }
}
