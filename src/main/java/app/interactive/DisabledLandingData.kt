/*
 * Holds a disabled landing page and a profiles cache together as one value.
 */
package app.interactive

import com.jalromex.sleepstories.data.profiles.ProfilesCache
import com.jalromex.sleepstories.domain.DisabledLandingPage

data class DisabledLandingData(@JvmField val disabledData: DisabledLandingPage, @JvmField val profilesCache: ProfilesCache)
