/*
 * Carries the settings sub screen as a serializable bundle entry under "subScreen". toBundle
 * writes it and fromBundle reads it back, falling back to MAIN when the key is absent and
 * rejecting a null stored under it.
 */
package com.jalromex.sleepstories.ui.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalromex.sleepstories.data.SettingsScreen
import java.io.Serializable

/**
 * Navigation arguments of [SettingsFragment]
 */
data class SettingsFragmentArgs(val subScreen: SettingsScreen = SettingsScreen.MAIN) : NavArgs {

    /** The bundle that fromBundle reads. */
    fun toBundle(): Bundle = Bundle().apply {
        putSerializable("subScreen", subScreen)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingsFragmentArgs {
            // Lets the bundle resolve the serialized enum class when it is read.
            bundle.setClassLoader(SettingsFragmentArgs::class.java.classLoader)
            val subScreen: SettingsScreen
            if (bundle.containsKey("subScreen")) {
                // Checks the enum type itself, not the stored value, and passes because Java enums
                // are Serializable.
                if (!Parcelable::class.java.isAssignableFrom(SettingsScreen::class.java) &&
                    !Serializable::class.java.isAssignableFrom(SettingsScreen::class.java)
                ) {
                    throw UnsupportedOperationException(
                        SettingsScreen::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A present but null value throws IllegalArgumentException. A value of another
                // type makes the cast throw.
                subScreen = bundle.get("subScreen") as SettingsScreen?
                    ?: throw IllegalArgumentException(
                        "Argument \"subScreen\" is marked as non-null but was passed a null value."
                    )
            } else {
                subScreen = SettingsScreen.MAIN
            }
            return SettingsFragmentArgs(subScreen)
        }
    }
}
