// Stands for androidx.fragment.app.Fragment and androidx.fragment.app.FragmentManager (fragment)
// under the invented names fragment.Fragment / fragment.FragmentManager.
package fragment

typealias Fragment = androidx.fragment.app.Fragment
typealias FragmentManager = androidx.fragment.app.FragmentManager
