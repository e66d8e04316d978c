/*
 * Koin definition function that wraps the default SharedPreferences in a
 * StoryCompletedCounterDataSource; the Context it needs is obtained by a helper applied to the
 * scope, and the parameters are ignored.
 */
package app.di2

import androidx.preference.PreferenceManager
import com.jalromex.sleepstories.data.StoryCompletedCounterDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class StoryCompletedCounterFactory : Function2<Scope, ParametersHolder, StoryCompletedCounterDataSource> {
    public override fun invoke(receiver0: Scope, receiver1: ParametersHolder): StoryCompletedCounterDataSource {
        return StoryCompletedCounterDataSource(PreferenceManager.getDefaultSharedPreferences(bs.k_2.a(receiver0)))

    }

}
