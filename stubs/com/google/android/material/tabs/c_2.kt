// Adapter: com.google.android.material.tabs.c_2 stands for com.google.android.material.tabs.TabLayoutMediator
// (Material Components), the link between a TabLayout and a ViewPager2.
package com.google.android.material.tabs

typealias c_2 = TabLayoutMediator
