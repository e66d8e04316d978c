/*
 * On each back-stack change, passes true to the fragment's v0 only when d_4 is empty and h_4 is
 * null; v0 must already be set.
 */
package app.preferences

import androidx.preference.PreferenceHeaderFragmentCompat
import y5.b0_2

class BackStackChangeListener(val fragment: PreferenceHeaderFragmentCompat) :
  b0_2.m_2 {
  override fun onBackStackChanged() {
    val callback = fragment.v0!!
    val fragmentManager = fragment.l()
    callback.i(fragmentManager.d_4.size + (if (fragmentManager.h_4 != null) 1 else 0) == 0)
  }
}
