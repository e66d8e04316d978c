// Stands for androidx.fragment.app.Fragment.getContext() and getResources() under their obfuscated
// names o and u.
package y5

import androidx.fragment.app.Fragment

fun androidx.fragment.app.Fragment.o(): android.content.Context? = context

/** Fragment.getResources() under its obfuscated name u. */
fun androidx.fragment.app.Fragment.u(): android.content.res.Resources = resources
