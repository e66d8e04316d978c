/*
 * Shows one featured home tile. bind fills in the label, duration, lock state, image and click
 * action from the tile-data subtype, and updateParallax shifts the image as the view scrolls.
 * offsetBase stays 0 until the first sized layout sets it, so the parallax does nothing before
 * then.
 */
package com.jalromex.sleepstories.ui.home

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import bindings.ViewFeaturedHomeTileBinding
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.signature.ObjectKey
import com.jalromex.sleepstories.GlideApp
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.domain.FeaturedHomeTile
import com.jalromex.sleepstories.domain.PlaylistHomeTileData
import com.jalromex.sleepstories.domain.ProgramTileData
import com.jalromex.sleepstories.domain.StoryTileData
import com.jalromex.sleepstories.domain.UrlTileData
import util.DimensionUtils
import util.DurationFormatter
import ui.HomeTileListener
import kotlin.math.abs

class HomeTileFeaturedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Reused buffer; index 1 holds the vertical screen position.
     */
    private val screenLocation = IntArray(2)
    lateinit var binding: ViewFeaturedHomeTileBinding
    var listener: HomeTileListener? = null

    /**
     * Divisor for the parallax ratio; zero means no sized layout has happened yet.
     */
    private var offsetBase = 0f

    /**
     * Uses the location stored by the last updateParallax call. For example, a y of -230 px over
     * an offsetBase of 460 px gives 0.5.
     */
    val offsetRatio: Float
        get() = abs(screenLocation[1]) / offsetBase

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).also {
            binding = DataBindingUtil.inflate(it, R.layout.view_featured_home_tile, this, true)
        }

        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Waiting for a non-zero size and then removing the listener makes this setup run
                // once, with real dimensions.
                if (measuredWidth > 0 && measuredHeight > 0) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Root height less 220dp in pixels. For example, 900 px minus 440 px at
                    // density 2 gives 460 px.
                    offsetBase = (binding.root.height - DimensionUtils.dpToPx(220f, context))
                    binding.tileImage.setParallaxSize(binding.root.height, binding.root.width)
                }
            }
        })
    }

    fun bind(lockEnabled: Boolean, tile: FeaturedHomeTile?) {
        // A null tile leaves the previous content in place.
        tile ?: return

        val tileData = tile.tileData

        var featuredTileUrl: String? = null
        // URL and playlist tiles keep these defaults: an empty duration, which hides the sequence
        // row, and never locked.
        var durationText: CharSequence? = ""
        var locked = false

        when (tileData) {
            is StoryTileData -> {
                featuredTileUrl = tileData.story.featuredHomeTileUrl
                durationText = DurationFormatter.format(tileData.story.length)
                binding.setOnTileClick {
                    listener?.openStory(tileData.story, true)
                }
                locked = tileData.story.isLocked
            }
            is UrlTileData -> {
                featuredTileUrl = tileData.featuredHomeTileUrl
                binding.setOnTileClick {
                    // A URL tile without a deeplink gets a handler that does nothing on tap.
                    if (tileData.deeplinkUrl != null) {
                        listener?.openDeeplink(tileData.deeplinkUrl, true)
                    }
                }
            }
            is ProgramTileData -> {
                with(tileData.story) {
                    featuredTileUrl = featuredHomeTileUrl
                    durationText = DurationFormatter.format(length)
                    locked = isLocked
                    binding.setOnTileClick {
                        listener?.openStory(tileData.story, true)
                    }
                }
            }
            is PlaylistHomeTileData -> {
                featuredTileUrl = tileData.featuredHomeTileUrl
                binding.setOnTileClick {
                    listener?.openPlaylist(tileData.playlistId, true)
                }
            }
        }

        // isEmpty treats null and empty alike, so either one hides the label.
        if (TextUtils.isEmpty(tile.label)) {
            binding.label.visibility = View.GONE
        } else {
            binding.label.visibility = View.VISIBLE
            binding.label.text = tile.label
        }
        binding.upsell.upsellButton.text = tile.upsellButtonText

        val shouldShowSequence = !durationText.isNullOrEmpty()
        binding.setSequenceVisible(shouldShowSequence)
        binding.durationText.text = durationText

        // The padlock replaces the play icon only when locking is enabled and the content is
        // locked.
        if (lockEnabled && locked) {
            binding.upsell.lockedView.visibility = View.VISIBLE
            binding.playIcon.visibility = View.GONE
        } else {
            binding.upsell.lockedView.visibility = View.GONE
            binding.playIcon.visibility = View.VISIBLE
        }

        // The signature divides milliseconds by one hour to get an hour count. The cache key
        // therefore changes hourly, and a cached image is refetched at most an hour later.
        GlideApp.with(binding.tileImage)
            .asBitmap()
            .transform(g6.i_2())
            .format(DecodeFormat.PREFER_ARGB_8888)
            .placeholder(R.drawable.fallback_featured_home_tile)
            .error(R.drawable.fallback_featured_home_tile)
            .load(featuredTileUrl)
            .signature(ObjectKey((System.currentTimeMillis() / (60 * 60 * 1000)).toString()))
            .into(binding.tileImage)
    }

    fun updateParallax() {
        // Skipping until offsetBase is set avoids dividing by zero.
        if (offsetBase > 0) {
            getLocationOnScreen(screenLocation)
            val offset = abs(screenLocation[1]) / offsetBase
            binding.tileImage.setOffsetRatio(offset)
        }
    }
}
