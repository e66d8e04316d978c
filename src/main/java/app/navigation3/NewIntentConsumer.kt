/*
 * A new intent for MainActivity is stored as the activity's current intent, and navigation is then
 * routed from it.
 */
package app.navigation3

import android.content.Intent
import androidx.core.util.Consumer
import com.jalromex.sleepstories.ui.main.MainActivity

class NewIntentConsumer(
    @JvmField val activity: MainActivity,
) : Consumer<Intent> {
    override fun accept(intent: Intent) {
        activity.intent = intent
        activity.mainActivityRouter.navigateFromIntent(intent)
    }
}
