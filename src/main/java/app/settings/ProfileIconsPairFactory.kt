package app.settings

import com.jalromex.sleepstories.data.model.profiles.BaseProfile
import app.di2.AccountManagerFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// kind 0 pairs a profile with its icons; any other kind builds the account single definition
class ProfileIconsPairFactory(val kind: Int) : (Any?, Any?) -> Any {
    /**
     * For kind 0, first must be a BaseProfile and second a List; other kinds need the Koin Scope
     * and ParametersHolder. Otherwise the casts throw.
     */
    override fun invoke(first: Any?, second: Any?): Any {
        return when (kind) {
            0 -> {
                val profile = first as BaseProfile
                val icons = second as List<*>
                Pair(profile, icons)
            }
            else -> AccountManagerFactory()(first as Scope, second as ParametersHolder)
        }
    }
}
