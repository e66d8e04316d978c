package app.interactive

import android.content.Intent
import androidx.core.util.Consumer
import com.zaltevio.interactives.landing.InteractiveLandingActivity

/** Replaces the landing activity's intent with each intent it receives. */
class LandingIntentConsumer(val activity: InteractiveLandingActivity) : Consumer<Intent> {

    /**
     * Later getIntent() calls see the newest intent, not the one that started the activity.
     */
    override fun accept(intent: Intent) {
        activity.setIntent(intent)
    }
}
