/*
 * Copies each newly selected tab's tag into the fragment's selectedCategory, or an empty string
 * when the tag is null; unselecting and reselecting do nothing.
 */
package com.jalromex.sleepstories.ui.content

import com.google.android.material.tabs.TabLayout

class ContentFragmentTabListener(private val fragment: ContentFragment) : TabLayout.OnTabSelectedListener {
  override fun onTabSelected(tab: TabLayout.Tab) {
    fragment.selectedCategory = tab.tag?.toString() ?: ""
  }

  override fun onTabUnselected(tab: TabLayout.Tab) {}

  override fun onTabReselected(tab: TabLayout.Tab) {}
}
