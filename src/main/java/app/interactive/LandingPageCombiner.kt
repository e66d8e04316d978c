/*
 * Pairs a LandingPage with a ProfilesCache in one LandingData; CallbackAdapter.apply calls this to
 * combine its two values.
 */
package app.interactive

import com.jalromex.sleepstories.data.profiles.ProfilesCache
import com.jalromex.sleepstories.domain.LandingPage

class LandingPageCombiner : (Any, Any) -> Any {

    override fun invoke(landingData: Any, profilesCache: Any): Any {
        return LandingData(landingData as LandingPage, profilesCache as ProfilesCache)
    }
}
