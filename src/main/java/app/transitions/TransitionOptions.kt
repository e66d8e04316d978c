package app.transitions

import android.app.Activity
import androidx.core.app.ActivityOptionsCompat
import com.jalromex.sleepstories.R

/**
 * Launch options for opening the player from a list: the same enter/exit animations that
 * MainActivityRouter.showPlayer plays.
 */
object TransitionOptions {
    @JvmStatic
    fun create(activity: Activity): ActivityOptionsCompat =
        ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.enter, R.anim.exit)
}
