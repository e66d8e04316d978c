package com.jalromex.sleepstories.ui.content

import com.google.android.material.tabs.TabLayout

class ContentFragmentTabListener(private val fragment: ContentFragment) : TabLayout.d_2() {
  override fun a(tab: TabLayout.f_2) {
    // A tab without a value stores "", so selectedCategory is never null.
    fragment.selectedCategory = tab.a?.toString() ?: ""
  }
}
