package app.settings

import com.jalromex.sleepstories.data.model.profiles.BaseProfile
import com.jalromex.sleepstories.ui.account.AccountManager

// kind 0 pairs a profile with its icons; any other kind builds the account single definition
class ProfileIconsPairFactory(val kind: Int) : (Any?, Any?) -> Any {
    /**
     * For kind 0, first must be a BaseProfile and second a List, or the casts throw; other kinds
     * ignore both.
     */
    override fun invoke(first: Any?, second: Any?): Any {
        return when (kind) {
            0 -> {
                val profile = first as BaseProfile
                val icons = second as List<*>
                Pair(profile, icons)
            }
            else -> AccountManager()
        }
    }
}
