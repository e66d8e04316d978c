/*
 * Binds the edit-playlist screen with the same header handling as the create screen, but forwards
 * clicks to a CustomPlaylistViewModel held in mSummary. setShowHeader and setSummary set bits 0x8
 * and 0x4. h() resets the flags to 0x10 and resets the included toolbar, and g() is true while
 * either binding has pending flags. c() attaches the click callbacks only on the initial pass and
 * sets the toolbar button and the title visible from opposite values. onClick callback 3 renames
 * the playlist and saves it through an RxJava request whose observer is added to
 * summary.disposables.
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
import com.jalromex.sleepstories.data.profiles.ProfileConsumer
import com.jalromex.sleepstories.data.profiles.ProfileEventConsumer
import ui.components.DisposableUtils
import extensions.VisibilityBindingAdapters
import app.playlist.rename.CustomPlaylistViewModel
import app.settings.Result2
import app.ui.CallbackHandler
import app.ui.StateUpdateHandler
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import androidx.databinding.DataBindingComponent
public class EditPlaylistBinding private constructor(
    c: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : SummaryHeaderBinding(c, view, bindings[1] as ImageView, bindings[3] as ToggleRowBinding,
        bindings[2] as ComposeView, bindings[5] as ComposeView), ClickCallback.Listener {

    /**
     * Slot 3 is the included toolbar binding and slot 5 a ComposeView; the companion's sIncludes
     * and sViewsWithIds place both.
     */
    public constructor(c: DataBindingComponent?, view: View) : this(c, view, k5.e_2.j(c, view, 6, sIncludes, sViewsWithIds))

    // Dirty flag bits: 0x4 summary, 0x8 showHeader, 0x10 initial binding
    @JvmField
    public var mDirtyFlags: Long = -1L

    public val rootLayout: ConstraintLayout

    public val callbackThree: ClickCallback

    public val callbackOne: ClickCallback

    public val callbackTwo: ClickCallback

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
        callbackThree = ClickCallback(this, 3)
        callbackOne = ClickCallback(this, 1)
        callbackTwo = ClickCallback(this, 2)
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

    public override fun setSummary(summary: CustomPlaylistViewModel?) {
        this.mSummary = summary
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags or 4L
        }
        b()
        this.l()
    }

    /**
     * Checks this binding's own flags first, then the included toolbar's.
     */
    public override fun g(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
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
        // 0x18 is showHeader plus initial; summary (0x4) matters only in onClick, which reads
        // mSummary at click time.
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
        // The icon maps to callback 2, the toolbar button to 3 and the root to 1; init creates
        // them in a different order, but onClick matches them by id.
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

    public override fun onClick(sourceView: View?, callbackId: Int) {
        when (callbackId) {
            1 -> {
                val summary: CustomPlaylistViewModel? = mSummary
                if (summary != null) {
                    summary.viewEvent.i(sourceView)
                }
            }

            // The icon posts Unit to dismissEvent.
            2 -> {
                val summary: CustomPlaylistViewModel? = mSummary
                if (summary != null) {
                    summary.dismissEvent.i(Unit)
                }
            }

            3 -> {
                val summary: CustomPlaylistViewModel? = mSummary
                if (summary != null) {
                    // rename the playlist and save it with its current stories
                    val playlist = summary.playlist
                    // A null playlist, or a name that is empty after bs.r_2.X and bs.r_2.W, makes
                    // the click do nothing; unlike the create screen, no message is posted.
                    if (playlist != null) {
                        val name = bs.r_2.W(bs.r_2.X(summary.query).toString()).toString()
                        if (name.length > 0) {
                            // The playlist object gets its new name before the request is made.
                            playlist.name = name
                            summary.viewEvent.i(null)
                            summary.playlistState.i(Result2(true, false, null, null))
                            val disposables = summary.disposables
                            val playlistRepository = summary.playlistRepository
                            // Only story ids are sent; for example, stories with ids 7 and 9 give
                            // [7, 9] in playlist order.
                            val storyIds = playlist.stories.map { it.id }
                            val single = playlistRepository.updatePlaylistWithStories(playlist, storyIds).subscribeOn(Schedulers.io())
                            val observeOn = SingleObserveOn(single, AndroidSchedulers.mainThread())
                            val onSuccess = ProfileConsumer(4, CallbackHandler(6, summary))
                            val onError = ProfileEventConsumer(5, StateUpdateHandler(4, summary))
                            val observer = ConsumerSingleObserver(onSuccess, onError)
                            observeOn.b(observer)
                            // The observer is added to summary.disposables instead of being stored
                            // in a single field.
                            DisposableUtils.add(disposables, observer)
                            return
                        }
                    }
                }
            }

            else -> {}
        }
    }

    public companion object {
        @JvmField
        public val sIncludes: k5.e_2.c_2 = k5.e_2.c_2(6)

        @JvmField
        public val sViewsWithIds: SparseIntArray

        init {
            // Same include layout as the create screen: view_simple_button becomes binding slot 3.
            sIncludes.a(0, intArrayOf(3), intArrayOf(R.layout.view_simple_button), arrayOf("view_simple_button"))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.top_header, 4)
            sViewsWithIds.put(R.id.playlist_name, 5)
        }
    }
}
