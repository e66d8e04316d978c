package app.settings

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatImageView

/**
 * The arrow of a settings row (`arrow` in view_settings_label_arrow_row), which the row's binding
 * holds as animatedTip. restart() plays its nudge again from the start: the help screen's FAQ row
 * calls it when tapped.
 */
class AnimatedTipView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    fun restart() {
        clearAnimation()
        startAnimation(
            TranslateAnimation(0f, 0f, 0f, height / 3f).apply {
                duration = 250
                repeatMode = Animation.REVERSE
                repeatCount = 1
            },
        )
    }
}
