/*
 * Starts a playlist flow for one story. The story travels in the intent, and a placeholder shows
 * while the view model searches with it. The result decides which fragment fills the container,
 * and an error event finishes the activity. The story is also held by a PlaylistScreenFactory that
 * is installed as the fragment factory.
 */
package com.jalromex.sleepstories.ui.playback.playlist.custom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.commit
import ui.base.BaseBindingActivity
import com.iterable.iterableapi.IterableApi
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.story.Story
import customplaylist.PickPlaylistFragment
import customplaylist.PlaceholderState
import app.playlist.rename.PlaylistScreenFactory
import app.playlist.rename.PlaylistScreenType
import app.playlist.rename.SearchViewModel2
import app.databinding.LoadingBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreatePlaylistMainActivity : BaseBindingActivity<LoadingBinding>() {

    private val viewModel: SearchViewModel2 by viewModel()

    lateinit var createFragmentFactory: PlaylistScreenFactory
    override val layoutId: Int
        get() = R.layout.activity_create_playlist_main
    override val logTag: String
        get() = "CreatePlaylistActivity"

    object IntentFactory {
        /**
         * Stores the story under story_data_ref, the key read back in onCreate and later forwarded
         * to CreatePlaylistFragment.
         */
        fun createIntent(context: Context?, story: Story): Intent {
            val intent = Intent(context, CreatePlaylistMainActivity::class.java).apply {
                putExtra("story_data_ref", story)
            }
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pause Iterable in-app message display
        IterableApi.getInstance().inAppManager.setAutoDisplayPaused(true)

        createFragmentFactory =
            PlaylistScreenFactory(intent.getParcelableExtra("story_data_ref"))
        // Fragments the manager creates by class, such as PickPlaylistFragment below, are built
        // through this factory.
        supportFragmentManager.fragmentFactory = createFragmentFactory

        binding.setVisible(true)
        binding.composeView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                PlaceholderState()
            }
        }
        viewModel.errorEvent.observe(this) { finish() }
        // Only CREATE_PLAYLIST and PICK_PLAYLIST change the screen; any other result leaves the
        // placeholder showing.
        viewModel.resultEvent.observe(this) { screenType ->
            when (screenType) {
                PlaylistScreenType.CREATE_PLAYLIST -> showCreatePlaylistFragment()
                PlaylistScreenType.PICK_PLAYLIST -> supportFragmentManager.commit {
                    replace(R.id.fragment_container_view, PickPlaylistFragment::class.java, null)
                }
                else -> Unit
            }
        }
        // The observers above are attached before the search starts. The story is read from the
        // intent again here rather than from the factory.
        viewModel.search(intent.getParcelableExtra("story_data_ref"))
    }

    /**
     * Built directly rather than through the factory. The factory's story is placed in new
     * arguments under the key that CreatePlaylistFragment reads.
     */
    fun showCreatePlaylistFragment() {
        supportFragmentManager.commit {
            val factory = createFragmentFactory
            val fragment = CreatePlaylistFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("story_data_ref", factory.story)
            }
            replace(R.id.fragment_container_view, fragment)
        }
    }
}
