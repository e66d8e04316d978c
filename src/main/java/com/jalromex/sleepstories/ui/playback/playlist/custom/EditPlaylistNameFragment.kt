package com.jalromex.sleepstories.ui.playback.playlist.custom

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import ui.viewmodel.TextIcon
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.databinding.FragmentEditPlaylistNameBinding
import z1.ExtraBinding
import ui.components.plusAssign
import app.playlist.rename.EditPlaylistNameFragmentArgs
import app.playlist.rename.EditPlaylistNameViewModel

/**
 * Renames one custom playlist, whose id arrives through the navigation arguments.
 */
class EditPlaylistNameFragment : BaseFragment<FragmentEditPlaylistNameBinding>() {

    val viewModel by viewModel<EditPlaylistNameViewModel>()
    val navArgs by navArgs<EditPlaylistNameFragmentArgs>()
    lateinit var binding2: ExtraBinding

    override val layoutId: Int get() {
        return R.layout.fragment_edit_playlist_name
    }

    override val logTag: String = "EditPlaylistFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setRightIcon(TextIcon(getString(R.string.save)))
        binding.toolbar.showRight(true)
        binding.viewModel = viewModel
        // Must be set before the load below, which reads playlistId from the view model.
        viewModel.playlistId = navArgs.playlistId

        // Any name change clears the errors on screen; the new text itself is not used here.
        viewModel.playlistName
            .observe(viewLifecycleOwner, Observer(this::updateNickname))

        viewModel.getPlaylistNameError
            .observe(viewLifecycleOwner, Observer<String> { error -> communicationError(error) })

        viewModel.finishedEvent
            .observe(viewLifecycleOwner, Observer(this::finished))

        viewModel.playlistRenameSuccessEvent
            .observe(viewLifecycleOwner, Observer(this::confirmRename))

        viewModel.playlistRenameFailureEvent
            .observe(viewLifecycleOwner, Observer(this::communicationError))

        // Load the playlist that is being renamed
        with(viewModel) {
            disposables += repository.getCustomPlaylistById(playlistId ?: "")
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { playlist -> onPlaylistLoaded(playlist) },
                    { error -> error.printStackTrace() },
                )
        }
    }

    private fun updateNickname(name: String) {
        viewModel.clearErrors()
    }

    /**
     * The confirmation reuses the error dialog, and navigation up runs from its callback, so the
     * user sees the message before the screen closes.
     */
    private fun confirmRename(unused: Any) {
        communicationError(
            errorMessage = getString(R.string.edit_playlist_name_dialog_confirmation),
            callback = {
                this.findNavController().navigateUp()
            },
        )
    }

    private fun finished(unused: Any) {
        findNavController().navigateUp()
    }
}
