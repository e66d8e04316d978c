package app.profiles

import com.jalromex.sleepstories.data.model.profiles.BaseProfile

/**
 * One cell of the profiles grid: a profile's tile, or with no profile the add-profile tile.
 */
class ProfileEntry(val profile: BaseProfile?)
