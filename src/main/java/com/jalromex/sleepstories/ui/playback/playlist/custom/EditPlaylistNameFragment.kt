/*
 * Renames a custom playlist. onViewCreated puts a save item on the toolbar, binds the view model
 * to the layout and observes its streams: the loaded name, errors, dismissal, the rename result
 * and keyboard hiding. It then loads the playlist whose id comes from the navigation arguments, on
 * the IO scheduler, with results handled on the main thread. Typing only writes the current text
 * into viewModel.query. Every observer is bound to viewLifecycleOwner, so observers are removed
 * with the view and added again when the view is recreated.
 */
package com.jalromex.sleepstories.ui.playback.playlist.custom

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import ui.viewmodel.SimpleButtonViewModel
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.databinding.SummaryHeaderBinding as FragmentEditPlaylistNameBinding
import androidx.compose.ui.focus.FocusRequester as ExtraBinding
import app.playlist.rename.EditNameCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import app.playlist.rename.EditPlaylistNameFragmentArgs
import app.playlist.rename.CustomPlaylistViewModel as EditPlaylistNameViewModel
import app.playlist.ui.FragmentEventHandler
import app.playlist.ui.ViewModelEventHandler
import app.settings.Result2
import app.ui.common.ToastFactory2
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import ui.components.DisposableUtils

class EditPlaylistNameFragment : BaseFragment<FragmentEditPlaylistNameBinding>() {

    val viewModel by viewModel<EditPlaylistNameViewModel>()
    val navArgs by navArgs<EditPlaylistNameFragmentArgs>()
    lateinit var binding2: ExtraBinding

    override val layoutId: Int get() {
        return R.layout.fragment_edit_playlist_name
    }

    override val logTag: String = "EditPlaylistFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setItem(SimpleButtonViewModel(getString(R.string.save)))
        binding.toolbar.setEnabled(true)
        binding.setSummary(viewModel)

        // The loaded name builds the name field and its header.
        viewModel.nameEvent
            .observe(viewLifecycleOwner, Observer<String> { name -> FragmentEventHandler(2, this).invoke(name) })

        // A null error message reaches the toast as an empty string through communicationError.
        viewModel.errorEvent
            .observe(viewLifecycleOwner, Observer<Throwable> { error -> communicationError(error.message) })

        // Going back through the activity's dispatcher runs any enabled back callbacks first, the
        // same as the system back button.
        viewModel.dismissEvent
            .observe(viewLifecycleOwner, Observer(this::finished))

        // confirmRename ignores loading results, so only a settled rename shows a toast.
        viewModel.playlistState
            .observe(viewLifecycleOwner, Observer(this::confirmRename))

        // The emitted view, or the activity's focused view when it is null, supplies the window
        // token for hiding the keyboard.
        viewModel.viewEvent
            .observe(viewLifecycleOwner, Observer(this::hideKeyboard))

        // Load the playlist that is being renamed; the name events go out on the main thread.
        with(viewModel) {
            // The load subscription is registered with viewModel.disposables, not with this
            // fragment. Load errors go to errorEvent, the same stream observed above.
            DisposableUtils.add(disposables, cacheRepository.getCustomPlaylistById(navArgs.playlistId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { playlist -> ViewModelEventHandler(5, this).invoke(playlist) },
                    { error -> errorEvent.i(error) },
                ))
        }
    }

    /** Typing only updates the name the save button sends. */
    fun editPlaylistNameAnalyticsCoroutine(text: String) {
        // No trimming or validation happens here, so blank text is stored as it is.
        viewModel.query = text
    }

    /** The name field takes focus once it is shown: the compiled EditNameCoroutine runs it. */
    suspend fun editSavePlaylistNameCoroutine() {
        // coroutineScope suspends until EditNameCoroutine and any children it launches have
        // finished, and rethrows their failure to the caller.
        coroutineScope { (EditNameCoroutine(this@EditPlaylistNameFragment, null) as suspend CoroutineScope.() -> Unit).invoke(this) }
    }

    private fun communicationError(message: String?) {
        // requireContext throws if the fragment is no longer attached.
        ToastFactory2.showText(requireContext(), message ?: "", -1, null, 8)
    }

    /** A finished rename shows its confirmation; a failed one shows the error. */
    private fun confirmRename(result: Result2<CustomPlaylist>) {
        // An early return on loading keeps a pending rename from showing the error branch.
        if (result.isLoading) {
            return
        }
        if (result.isSuccess) {
            // requireActivity throws if the fragment is detached; the toast itself is built on the
            // application context.
            ToastFactory2.showText(requireActivity().applicationContext, getString(R.string.playlist_renamed), -1, null, 8)
        } else {
            // A failure with a null error gives an empty message.
            communicationError(result.error?.message)
        }
    }

    private fun hideKeyboard(view: View?) {
        // With no emitted view and no focused view in the activity, the method returns and does
        // nothing.
        val focused = view ?: activity?.currentFocus ?: return
        // A null activity or a service that is not an InputMethodManager gives null, and the hide
        // call is skipped.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(focused.windowToken, 0)
    }

    private fun finished(unused: Any) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
