/*
 * Binds the create-playlist screen: header visibility comes from a nullable flag, and three click
 * callbacks forward to a CustomPlaylistsViewModel. setShowHeader and setContent set dirty bits 0x8
 * and 0x4. h() resets the flags to 0x10 and also resets the included toolbar binding; g() reports
 * pending work for either binding. c() attaches the click callbacks only on the initial pass, sets
 * the toolbar button and the title visible from opposite values, then calls toolbar.d(). onClick
 * dispatches by callback id, and id 3 checks the name before starting an RxJava create request on
 * the io scheduler, observed on the Android main thread.
 */
package app.databinding

import k5.d
import k5.g
import k5.h
import k5.i
import on.a
import on.b
import on.h
import on.i

import android.util.SparseIntArray
import android.view.View
import androidx.lifecycle.i
import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import callback.ClickCallback
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.account.CallbackRouter
import com.jalromex.sleepstories.data.account.ResultRouter
import com.jalromex.sleepstories.data.onboarding.OnboardingDispatchFunction
import com.jalromex.sleepstories.data.onboarding.OnboardingTabsFunction
import extensions.VisibilityBindingAdapters
import functions.PlaylistCreatedCallback
import app.interactive.ActivityLaunchLambda
import app.playlist.rename.CustomPlaylistsViewModel
import app.settings.Result2
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import androidx.databinding.DataBindingComponent
public class CreatePlaylistBinding private constructor(
    c: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : StoryHeaderBinding(c, view, bindings[1] as ImageView, bindings[3] as ToggleRowBinding,
        bindings[2] as ComposeView, bindings[5] as ComposeView), ClickCallback.Listener {

    /**
     * Six slots: 0 is the root, 1 the icon, 2 the title, 3 the included toolbar binding and 5 a
     * second ComposeView; sIncludes and sViewsWithIds in the companion place slots 3 to 5.
     */
    public constructor(c: DataBindingComponent?, view: View) : this(c, view, k5.e_2.j(c, view, 6, sIncludes, sViewsWithIds))

    // Dirty flag bits: 0x4 content, 0x8 showHeader, 0x10 initial binding
    @JvmField
    public var mDirtyFlags: Long = -1L

    public val rootLayout: ConstraintLayout

    public val callbackTwo: ClickCallback

    public val callbackThree: ClickCallback

    public val callbackOne: ClickCallback

    init {
        icon.setTag(null)
        val toolbar = this.toolbar
        if (toolbar != null) {
            toolbar.i = this
        }
        titleView.setTag(null)
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        n(view)
        callbackTwo = ClickCallback(this, 2)
        callbackThree = ClickCallback(this, 3)
        callbackOne = ClickCallback(this, 1)
        // Overwrites the -1 set at declaration with only the initial bit 0x10, so the next c()
        // attaches the listeners and sets visibility.
        h()
    }

    public override fun setShowHeader(showHeader: Boolean?) {
        this.mShowHeader = showHeader
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags or 8L
        }
        b()
        this.l()
    }

    public override fun setContent(content: CustomPlaylistsViewModel?) {
        this.mContent = content
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags or 4L
        }
        b()
        this.l()
    }

    public override fun g(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // This binding's own flags are checked first; the included toolbar is asked only when they
        // are clear.
        var toolbarHasPendingBindings: Boolean = toolbar.g()
        if (toolbarHasPendingBindings) {
            return true
        }
        return false
    }

    public override fun h() {
        synchronized(this) {
            mDirtyFlags = 16L
        }
        // The included toolbar is reset in the same call as this binding.
        toolbar.h()
        l()
    }

    public override fun c() {
        var flags: Long
        synchronized(this) {
            // localize instance field to read it once
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val showHeader: Boolean? = mShowHeader
        // 0x18 is showHeader (0x8) plus initial (0x10); content (0x4) has no block in c() because
        // it is read only inside onClick.
        val showHeaderFlags: Long = 0x18L and flags
        val showHeaderJavaLangObjectNotnull_1: Boolean
        val showHeaderJavaLangObjectNotnullViewGONEViewVISIBLE: Boolean
        if (showHeaderFlags != 0L) {
            showHeaderJavaLangObjectNotnull_1 = k5.e_2.m(showHeader)
            showHeaderJavaLangObjectNotnullViewGONEViewVISIBLE = !showHeaderJavaLangObjectNotnull_1
        } else {
            showHeaderJavaLangObjectNotnull_1 = false
            showHeaderJavaLangObjectNotnullViewGONEViewVISIBLE = false
        }
        // Listeners are set once, on the initial pass; later setContent calls need no rebind,
        // because onClick reads mContent at click time.
        if ((flags and 0x10L) != 0L) {
            icon.setOnClickListener(callbackTwo)
            toolbar.buttonLayout.setOnClickListener(callbackThree)
            rootLayout.setOnClickListener(callbackOne)
        }
        if (showHeaderFlags != 0L) {
            // the toolbar button and the title are shown alternately
            VisibilityBindingAdapters.setVisible(toolbar.buttonLayout, showHeaderJavaLangObjectNotnullViewGONEViewVISIBLE)
            VisibilityBindingAdapters.setVisible(titleView, showHeaderJavaLangObjectNotnull_1)
        }
        toolbar.d()
    }

    /**
     * Every case reads mContent at call time and does nothing when it is null.
     */
    public override fun onClick(sourceView: View?, callbackId: Int) {
        when (callbackId) {
            1 -> {
                val content: CustomPlaylistsViewModel? = mContent
                if (content != null) {
                    content.viewEvent.i(sourceView)
                }
            }

            // The icon (callback 2) posts Unit to loadingEvent.
            2 -> {
                val content: CustomPlaylistsViewModel? = mContent
                if (content != null) {
                    content.loadingEvent.i(Unit)
                }
            }

            3 -> {
                val content: CustomPlaylistsViewModel? = mContent
                if (content != null) {
                    // create the playlist, together with the story when one was given
                    val playlistRepository = content.playlistRepository
                    // The length test uses the raw playlistName, while the repository receives the
                    // name after bs.r_2.X and bs.r_2.W; an empty raw name posts
                    // custom_playlist_name_invalid instead of sending a request.
                    if (content.playlistName.length > 0) {
                        // Before the request starts, viewEvent is cleared and playlistState
                        // receives Result2(true, false, null, null).
                        content.viewEvent.i(null)
                        content.playlistState.i(Result2(true, false, null, null))
                        val story = content.story
                        if (story != null) {
                            // With a story, createPlaylistWithStory runs on the io scheduler, and
                            // its result reaches the ActivityLaunchLambda or
                            // OnboardingDispatchFunction consumer on the main thread.
                            val single = playlistRepository.createPlaylistWithStory(
                                bs.r_2.W(bs.r_2.X(content.playlistName).toString()).toString(), story)
                                .subscribeOn(Schedulers.io())
                            val observeOn = SingleObserveOn(single, AndroidSchedulers.mainThread())
                            val observer = ConsumerSingleObserver(ActivityLaunchLambda(1, content)::invoke,
                                OnboardingDispatchFunction(2, content)::invoke)
                            observeOn.b(observer)
                            // The observer is kept in content.job, replacing whatever that field
                            // held before.
                            content.job = observer
                            return
                        }
                        // Without a story, success goes through CallbackRouter and errors go
                        // through ResultRouter, and both wrap callbacks bound to content.
                        val single = playlistRepository.createPlaylist(
                            bs.r_2.W(bs.r_2.X(content.playlistName).toString()).toString())
                            .subscribeOn(Schedulers.io())
                        val observeOn = SingleObserveOn(single, AndroidSchedulers.mainThread())
                        val onSuccess = CallbackRouter(PlaylistCreatedCallback(2, content), 2)
                        val onError = ResultRouter(2, OnboardingTabsFunction(2, content))
                        val observer = ConsumerSingleObserver(onSuccess, onError)
                        observeOn.b(observer)
                        content.job = observer
                        return
                    }
                    content.selectionEvent.i(R.string.custom_playlist_name_invalid)
                }
            }

            else -> {}
        }
    }

    /**
     * Shared by all instances and filled once when the class is initialised.
     */
    public companion object {
        @JvmField
        public val sIncludes: k5.e_2.c_2 = k5.e_2.c_2(6)

        @JvmField
        public val sViewsWithIds: SparseIntArray

        init {
            // Slot 0 (the root) includes view_simple_button into binding slot 3, which is the
            // toolbar passed to the superclass.
            sIncludes.a(0, intArrayOf(3), intArrayOf(R.layout.view_simple_button), arrayOf("view_simple_button"))
            sViewsWithIds = SparseIntArray()
            // top_header and playlist_name are views with ids placed into slots 4 and 5.
            sViewsWithIds.put(R.id.top_header, 4)
            sViewsWithIds.put(R.id.playlist_name, 5)
        }
    }
}
