// Stands for androidx.fragment.app classes under obfuscated names: h_2 / Fragment = Fragment,
// o_2 = FragmentActivity, r_2 = FragmentFactory.
package y5


/** Fragment.getActivity() under its obfuscated name k. */
fun androidx.fragment.app.Fragment.k(): androidx.fragment.app.FragmentActivity? = activity

/** Fragment.startActivity(intent, options) under its obfuscated name f0. */
fun androidx.fragment.app.Fragment.f0(intent: android.content.Intent, options: android.os.Bundle?) =
    startActivity(intent, options)

/** Fragment.setArguments(bundle) under its obfuscated name e0. */
fun androidx.fragment.app.Fragment.e0(args: android.os.Bundle?) {
    arguments = args
}

/** Fragment.requireContext() under its obfuscated name a0. */
fun androidx.fragment.app.Fragment.a0(): android.content.Context = requireContext()

/** Fragment.getString(resId) under its obfuscated name v. */
fun androidx.fragment.app.Fragment.v(resId: Int): String = getString(resId)
