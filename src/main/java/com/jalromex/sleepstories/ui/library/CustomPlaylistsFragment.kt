/*
 * Shows the user's custom playlists in a RecyclerView and switches the layout between loading,
 * error, empty and list states as the view model publishes results. Creation arguments carry an
 * optional playlist id and a new-playlist flag. The id feeds the first load and the flag feeds
 * navigation, and both are removed when the view model emits a reset. A swipe-to-delete asks for
 * confirmation in a dialog and sends the answer back to the view model. Open events from the view
 * model navigate to the playlist screen.
 */
package com.jalromex.sleepstories.ui.library

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.data.model.playlist.Playlist
import com.jalromex.sleepstories.domain.CustomPlaylist
import com.jalromex.sleepstories.shared.ui.RemovePlaylistDialog
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import com.jalromex.sleepstories.ui.account.AuthActivity
import databinding.FragmentCustomPlaylistsBinding
import emptystate.EmptyState
import emptystate.EmptyStateHint
import errors.ErrorModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import playlists.CustomPlaylistsAdapter
import playlists.CustomPlaylistsViewModel
import playlists.HeaderComposables
import playlists.LibraryNavigation
import resource.Resource
import swipe.SwipeToDeleteCallback
import utils.ToastUtils
import viewstate.ConfirmationListener
import viewstate.ViewState

class CustomPlaylistsFragment : BaseFragment<FragmentCustomPlaylistsBinding>(), View.OnClickListener {

    companion object Factory {
        private const val PLAYLIST_ID_REF_ARG = "playlist_id_ref"
        private const val IS_NEW_PLAYLIST_REF_ARG = "is_new_playlist_ref"

        /**
         * A null flag is stored as false. A null id is stored as a null string, which the getter
         * later reads back as null.
         */
        fun newInstance(customPlaylistId: String?, isNewPlaylist: Boolean?) = CustomPlaylistsFragment().apply {
            arguments = Bundle().apply {
                putString(PLAYLIST_ID_REF_ARG, customPlaylistId)
                putBoolean(IS_NEW_PLAYLIST_REF_ARG, isNewPlaylist ?: false)
            }
        }
    }

    override val screenName = "CustomPlaylistsFragment"
    override val layoutResId = R.layout.fragment_custom_playlists

    val viewModel: CustomPlaylistsViewModel by viewModel()

    private var adapter: CustomPlaylistsAdapter = CustomPlaylistsAdapter()

    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * This reads the arguments on every access, so once clearPlaylistIdArg has run it returns
     * null.
     */
    private val playlistId: String?
        get() = arguments?.getString(PLAYLIST_ID_REF_ARG)

    private val isNewPlaylist: Boolean
        get() = arguments?.getBoolean(IS_NEW_PLAYLIST_REF_ARG) ?: false

    private val viewStateObserver = Observer<Resource<List<CustomPlaylist>>> {
        // A Success whose data is null changes nothing, so the previously shown state stays on
        // screen.
        when (it) {
            is Resource.Success -> it.data?.let { data -> showPlaylists(data) }
            is Resource.Loading -> binding.setViewState(ViewState.LOADING)
            is Resource.Error -> binding.setViewState(ViewState.ERROR)
        }
    }

    /**
     * Each remove request opens a new dialog. Confirming removes the emitted playlist, and
     * cancelling calls cancelRemove. The dialog itself never touches the list.
     */
    private val removeObserver = Observer<CustomPlaylist> {
        RemovePlaylistDialog().apply {
            setListener(object : ConfirmationListener {
                override fun confirm() = viewModel.removePlaylist(it)

                override fun cancel() = viewModel.cancelRemove()
            })
        }.show(
            parentFragmentManager,
            ""
        )
    }

    /**
     * After both arguments are removed, any later load, including one from a recreated view,
     * passes a null id. Custom-playlist navigation also stops opening in edit mode.
     */
    private val data = Observer<Unit?> {
        clearPlaylistIdArg()
        clearNewPlaylistArg()
    }

    private val toastObserver = Observer<Any?> {
        // The emitted value is ignored, and every emission shows the same removal error text.
        ToastUtils.showToast(context, getString(R.string.removing_playlist_error), -1)
    }

    /**
     * isNewPlaylist is read when the event arrives, so openToEdit is true only if the reset
     * observer has not yet cleared the argument.
     */
    private val selectCustomPlaylist = Observer<CustomPlaylist> {
        findNavController().navigate(
            LibraryNavigation.toPlaylist(
                playlistRef = it.id,
                isCustomPlaylist = true,
                trackCrashlytics = true,
                openToEdit = isNewPlaylist
            )
        )
    }

    private val selectPreCustomPlaylist = Observer<Playlist> {
        findNavController().navigate(
            LibraryNavigation.toPlaylist(
                playlistRef = it.id,
                isCustomPlaylist = false,
                trackCrashlytics = true
            )
        )
    }

    private fun setupSwipeToDelete() {
        val icon = BitmapFactory.decodeResource(requireContext().resources, R.drawable.bin_icon)
        // The callback is bound to the adapter that is current at this moment. That is why this
        // setup runs again each time the adapter is replaced.
        val simpleItemTouchCallback = SwipeToDeleteCallback(adapter, icon)
        // Detaching the previous helper first keeps exactly one swipe handler on the recycler.
        // Without this step, every rebuilt adapter would add another one.
        itemTouchHelper?.attachToRecyclerView(null)
        itemTouchHelper = ItemTouchHelper(simpleItemTouchCallback)
        itemTouchHelper?.attachToRecyclerView(binding.playlistsRecycler)
    }

    private fun observeViewModel() {
        // Every observer is tied to the view lifecycle, so it is removed when the view is
        // destroyed and added again on the next onViewCreated.
        viewModel.playlists.observe(viewLifecycleOwner, viewStateObserver)
        viewModel.removeError.observe(viewLifecycleOwner, toastObserver)
        viewModel.openCustom.observe(viewLifecycleOwner, selectCustomPlaylist)
        viewModel.openPreset.observe(viewLifecycleOwner, selectPreCustomPlaylist)
        viewModel.removeRequest.observe(viewLifecycleOwner, removeObserver)
        viewModel.reset.observe(viewLifecycleOwner, data)
    }

    private fun setupBinding() {
        with(binding.emptyStateView) {
            // The empty-state composition is disposed together with this fragment's view
            // lifecycle, not the whole fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                EmptyState(
                    title = context.getString(R.string.no_playlists_first_row),
                    hint = EmptyStateHint(
                        text = context.getString(R.string.tap_on_the),
                        text2 = context.getString(R.string.icon_above),
                        icon = R.drawable.ic_add_to_playlist_new
                    )
                )
            }
        }

        with(binding.headerView) {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                HeaderComposables.header()
            }
        }

        // The view model is passed as the retry callback of the error view.
        binding.errorView.show(
            ErrorModel(
                getString(R.string.error_home_loading),
                retryCapable = true,
                callback = viewModel
            )
        )
    }

    private fun clearPlaylistIdArg() {
        arguments?.remove(PLAYLIST_ID_REF_ARG)
    }

    private fun clearNewPlaylistArg() {
        arguments?.remove(IS_NEW_PLAYLIST_REF_ARG)
    }

    private fun showPlaylists(list: List<CustomPlaylist>) {
        if (list.isEmpty()) {
            showEmptyState()
        } else {
            showPlaylistList(list)
        }
    }

    override fun onClick(view: View?) {
        // A null view returns early, and ids other than log_in are ignored.
        when (view?.id ?: return) {
            R.id.log_in -> openLogin()
        }
    }

    private fun initAdapter() {
        // The initial adapter has no items yet, but it already has the view model, so it works
        // before the first result arrives.
        adapter.setViewModel(viewModel)
        binding.playlistsRecycler.adapter = adapter
        setupSwipeToDelete()
    }

    private fun openLogin() =
        startActivity(AuthActivity.start(requireActivity(), AccountAnalyticsParams(Action.LOGIN, Origin.CUSTOM_PLAYLISTS_MENU)))

    private fun loadPlaylists() {
        viewModel.loadPlaylists(playlistId)
    }

    private fun showEmptyState() = binding.setViewState(ViewState.EMPTY)

    private fun showPlaylistList(list: List<CustomPlaylist>) {
        binding.setViewState(ViewState.DONE)
        // Each non-empty result builds a fresh adapter instead of updating the old one. The swipe
        // handler is therefore rebuilt against it just below.
        adapter = CustomPlaylistsAdapter().apply {
            setItems(list, context)
            setViewModel(viewModel)
        }
        binding.playlistsRecycler.adapter = adapter
        setupSwipeToDelete()
    }

    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()
        // This refresh runs on every resume, including the first one after the initial load in
        // onViewCreated.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bindings are set up before the adapter is attached, and the load is requested before
        // observers are registered. LiveData hands its latest value to a new observer, so a result
        // produced before observe still gets shown.
        setupBinding()
        initAdapter()
        loadPlaylists()
        observeViewModel()
    }

    override fun onSetupComplete() = Unit
}
