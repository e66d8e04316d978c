@file:JvmName("NavControllerFinder")

package app.navigation.fragment

import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation

fun Fragment.findNavController(): NavController {
    var findFragment: Fragment? = this
    while (findFragment != null) {
        if (findFragment is NavHostFragment) {
            return findFragment.navController
        }
        // A fragment whose own fragment manager has a NavHostFragment as its primary navigation
        // fragment resolves to that host before the walk moves up to parents.
        val primaryNavFragment = findFragment.parentFragmentManager.primaryNavigationFragment
        if (primaryNavFragment is NavHostFragment) {
            return primaryNavFragment.navController
        }
        findFragment = findFragment.parentFragment
    }

    // Try looking for one associated with the view instead, if applicable
    view?.let { view ->
        return Navigation.findNavController(view)
    }

    // Last resort for dialogs: search from the dialog window's decor view. Any other fragment
    // without a controller throws.
    val decorView = (this as? DialogFragment)?.dialog?.window?.decorView
        ?: throw IllegalStateException("Fragment $this does not have a NavController set")
    return Navigation.findNavController(decorView)
}

/**
 * Multiplies two float pairs packed into longs (first value in the high 32 bits, second in the
 * low 32 bits) component-wise and returns the product packed the same way.
 */
fun multiplyPacked(first: Long, second: Long): Long {
    val x = Float.fromBits((first shr 32).toInt()) * Float.fromBits((second shr 32).toInt())
    val y = Float.fromBits((first and 0xffffffffL).toInt()) * Float.fromBits((second and 0xffffffffL).toInt())
    // y is masked so its sign extension cannot overwrite x. Example: (2f, 3f) times (4f, 0.5f)
    // packs (8f, 1.5f).
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
