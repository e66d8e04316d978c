// Renamed members of com.google.android.material.tabs.TabLayout (Material Components) as the
// decompiled callers use them: a(listener) = addOnTabSelectedListener(listener).
package com.google.android.material.tabs

fun TabLayout.a(listener: TabLayout.OnTabSelectedListener) = addOnTabSelectedListener(listener)
