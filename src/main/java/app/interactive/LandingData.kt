/*
 * Holds a landing page and a profiles cache together as one value.
 */
package app.interactive

import com.jalromex.sleepstories.data.profiles.ProfilesCache
import com.jalromex.sleepstories.domain.LandingPage

data class LandingData(val landingData: LandingPage, val profilesCache: ProfilesCache)
