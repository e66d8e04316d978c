/*
 * Builds the default MainActivity intent, flagged with isDefaultIntent set to true. It also
 * exposes an AccountManager taken from Koin.
 */
package app.deeplink

import android.content.ContextWrapper
import android.content.Intent
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.ui.main.MainActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class MainActivityIntents : KoinComponent {

    companion object {
        /**
         * This resolves through a new instance on first read and is cached after that, so Koin
         * must be started before the first access.
         */
        val accountManager by lazy { MainActivityIntents().get<AccountManager>() }

        @JvmStatic
        fun createMainIntent(context: ContextWrapper): Intent {
            return Intent(context, MainActivity::class.java).apply {
                putExtra("isDefaultIntent", true)
            }
        }
    }
}
