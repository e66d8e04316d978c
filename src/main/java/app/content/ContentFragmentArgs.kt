/*
 * Carries the content screen's navigation arguments and rebuilds them from a Bundle. A missing
 * screenType falls back to SLEEP, and missing overrideCategoryId or viewType fall back to null.
 */
package app.content

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalromex.sleepstories.data.model.story.StoryScreenType
import java.io.Serializable

data class ContentFragmentArgs(
    val screenType: StoryScreenType = StoryScreenType.SLEEP,
    val overrideCategoryId: String? = null,
    val viewType: String? = null
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContentFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the StoryScreenType value stored
            // under "screenType".
            bundle.classLoader = ContentFragmentArgs::class.java.classLoader
            val __screenType : StoryScreenType
            if (bundle.containsKey("screenType")) {
                // This tests the type, not the value, so for StoryScreenType it takes the same
                // branch on every call. If the key is present but holds null, an
                // IllegalArgumentException is thrown instead of using the default.
                if (Parcelable::class.java.isAssignableFrom(StoryScreenType::class.java) ||
                    Serializable::class.java.isAssignableFrom(StoryScreenType::class.java)) {
                    __screenType = bundle.get("screenType") as StoryScreenType?
                        ?: throw IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(StoryScreenType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __screenType = StoryScreenType.SLEEP
            }
            // The string keys read as null both when they are absent and when they are stored as
            // null.
            return ContentFragmentArgs(
                __screenType, if (bundle.containsKey("overrideCategoryId"))
                        bundle.getString("overrideCategoryId") else null,
                if (bundle.containsKey("viewType")) bundle.getString("viewType") else null
            )
        }
    }
}
