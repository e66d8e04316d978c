/*
 * Holds one inflated tile binding with its selected ids and view type, and story and callbacks
 * must be assigned during binding before any read.
 */
package app.search

import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeTileBinding
import com.jalromex.sleepstories.data.model.story.Story

class StoryViewHolder(
    val binding: HomeTileBinding,
    val selectedTracks: List<String>,
    val viewType: Int
) : RecyclerView.ViewHolder(binding.root) {
    lateinit var story: Story
    lateinit var callbacks: StoryListener
}
