package tiles

import com.jalromex.sleepstories.domain.Label

/**
 * The label an interactive activity's tile shows. A free activity shows Free to an account without
 * a valid subscription outside demo mode; otherwise a new activity shows New. Anything else, and
 * an activity with downloads pending, has no label.
 */
object InteractiveThemeResolver {
    fun resolve(
        appTheme: Boolean,
        isAccountValid: Boolean,
        isActivityFree: Boolean,
        isActivityNew: Boolean,
        hasPendingDownloads: Boolean,
        isDownloaded: Boolean
    ): Label? = when {
        hasPendingDownloads -> null
        isActivityFree && !isAccountValid && !appTheme -> Label.Free
        isActivityNew -> Label.New
        else -> null
    }
}
