/*
 * Extends the AppBarLayout scrolling behaviour so that each call to h refreshes the featured
 * tile's offset ratio and pushes it to the content view and the app bar shadow. Views are looked
 * up by id under the dependency's top header, and any missing view is skipped. The superclass h
 * result is returned unchanged.
 */
package com.jalromex.sleepstories.shared.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.home.ContentView
import com.jalromex.sleepstories.ui.home.HomeTileFeaturedView

class FeaturedTileScrollingBehaviour(context: Context, attrs: AttributeSet?) : AppBarLayout.ScrollingViewBehavior(context, attrs) {

    override fun h(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val topHeader = dependency.findViewById(R.id.top_header) as ConstraintLayout?
        val contentView = child as? ContentView
        val featuredTile = topHeader?.findViewById(R.id.featured_tile) as HomeTileFeaturedView?
        val shadowAppBar = topHeader?.findViewById(R.id.shadow_app_bar) as View?

        featuredTile?.updateOffsetRatio()
        // If the featured tile is missing, the ratio is 0, which also keeps the shadow hidden.
        val offsetRatio = featuredTile?.offsetRatio ?: 0f
        contentView?.applyOffsetRatio(offsetRatio)
        // The app bar shadow is shown only once the offset ratio reaches 1
        shadowAppBar?.visibility = if (offsetRatio == 1f) View.VISIBLE else View.GONE
        // Runs only after the child has been updated, and its result is passed on unchanged.
        return super.h(parent, child, dependency)
    }
}
