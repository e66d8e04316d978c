/*
 * Binds a categories screen, mapped into 13 view slots, to header text, screen type, load state,
 * loading, refreshing and selection flags, and turns two click sources into category filter
 * actions. Each setter stores its value, ORs one bit into mDirtyFlags, notifies and requests a
 * rebind. executeBindings later takes and clears the flags under the object lock and updates only
 * the views whose bits, or the full-rebind bit 0x200, are set. The included error layout held as
 * sheet is invalidated, checked and executed together with this binding. Clicks on artwork and
 * root reach _internalCallbackOnClick with ids 1 and 2 and act on the filter given to
 * setCategoryFilter.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import k5.containingBinding
import k5.rootView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import ui.components.SwitchBinder
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import app.callback.ClickCallback
import app.home.LoadState
import app.text.TextBinder
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.story.StoryScreenType
import com.jalromex.sleepstories.networking.restapi.content.FilteredScreenView
import com.jalromex.sleepstories.shared.ui.reusable.GradientTextView
import com.jalromex.sleepstories.ui.content.categories.CategoriesViewModel
import com.jalromex.sleepstories.ui.home.ContentView

/**
 * The private constructor casts slots of the mapped bindings array into the holder's views: slot 0
 * is the coordinator, slot 3 the root layout, slot 5 the container that holds the included layout,
 * and slot 10 that included binding. Slots 11 and 12 receive appbar and title_header but are not
 * passed on.
 */
@Suppress("FunctionName")
public class CategoriesBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : ContentScreenHolder(bindingComponent, root, bindings[1] as ImageView, bindings[5] as ConstraintLayout,
    bindings[0] as CoordinatorLayout, bindings[3] as ConstraintLayout, bindings[10] as ButtonBinding,
    bindings[4] as TextView, bindings[9] as ComposeView, bindings[8] as ContentView,
    bindings[7] as ContentView, bindings[6] as RecyclerView, bindings[2] as GradientTextView),
    ClickCallback.Listener {
  /**
   * Click callback with source id 1; executeBindings sets it on artwork, and it leads to
   * onClickCategoryFilterBack.
   */
  @JvmField
  public val callback1: ClickCallback
  /**
   * Source id 2; executeBindings sets it on root, and it leads to onClickCategoryFilterToggle.
   */
  @JvmField
  public val callback0: ClickCallback
  /**
   * Bit set of properties changed since the last executeBindings. Bits 0x2 to 0x100 belong to one
   * setter each, and 0x200 means rebind everything. It is read and written only inside
   * synchronized(this), and the -1 start value is replaced by invalidateAll in init.
   */
  @JvmField
  public var mDirtyFlags: Long = -1

  /**
   * Public entry point: mapBindings walks the inflated root into 13 slots using INCLUDES and
   * VIEW_ID_MAP, and the private constructor takes the views from there.
   */
  public constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_ID_MAP))

  init {
    // Tags are cleared on each mapped view before setRootTag tags the root with this binding.
    this.artwork.setTag(null)
    this.container.setTag(null)
    this.coordinator.setTag(null)
    this.root.setTag(null)
    // Records this binding as the containing binding of the included sheet.
    this.sheet?.containingBinding = this
    this.label.setTag(null)
    this.composeView.setTag(null)
    this.primaryList.setTag(null)
    this.secondaryList.setTag(null)
    this.recyclerView.setTag(null)
    this.gradientLabel.setTag(null)
    setRootTag(root)
    // listeners
    callback1 = ClickCallback(this, 1)
    callback0 = ClickCallback(this, 2)
    // Sets the 0x200 bit, so the first executeBindings attaches the click listeners and binds
    // every property.
    invalidateAll()
  }

  /**
   * Pending when any own bit is set, or when the included sheet has pending work of its own.
   */
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0.toLong()) {
        return true
      }
    }
    if (sheet.hasPendingBindings()) {
      return true
    }
    return false
  }

  /**
   * Replaces the flags with 0x200 rather than ORing it in, and invalidates the sheet too, so the
   * next pass refreshes both.
   */
  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 512
    }
    sheet.invalidateAll()
    requestRebind()
  }

  /**
   * Every setter follows this pattern with its own bit; here it is 0x4, which executeBindings uses
   * only to rewrite the label text.
   */
  public override fun setHeaderTitle(headerTitle: String?) {
    this.mHeaderTitle = headerTitle
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x4
    }
    notifyChange()
    super.requestRebind()
  }

  public override fun setHeaderSubtitle(headerSubtitle: String?) {
    this.mHeaderSubtitle = headerSubtitle
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x80
    }
    notifyChange()
    super.requestRebind()
  }

  public override fun setContentState(contentState: LoadState?) {
    this.mContentState = contentState
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x10
    }
    notifyChange()
    super.requestRebind()
  }

  public override fun setScreenType(screenType: StoryScreenType?) {
    this.mScreenType = screenType
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x8
    }
    notifyChange()
    super.requestRebind()
  }

  /**
   * Bit 0x20: on the next pass, true shows root with VISIBLE and false hides it with GONE.
   */
  public override fun setLoading(loading: Boolean) {
    this.mLoading = loading
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x20
    }
    notifyChange()
    super.requestRebind()
  }

  public override fun setRefreshing(refreshing: Boolean) {
    this.mRefreshing = refreshing
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2
    }
    notifyChange()
    super.requestRebind()
  }

  public override fun setSelectionMode(selectionMode: Boolean) {
    this.mSelectionMode = selectionMode
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x40
    }
    notifyChange()
    super.requestRebind()
  }

  /**
   * No branch in executeBindings tests bit 0x100; the filter is read at click time by the two
   * handlers.
   */
  public override fun setCategoryFilter(categoryFilter: CategoriesViewModel?) {
    this.mCategoryFilter = categoryFilter
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x100
    }
    notifyChange()
    super.requestRebind()
  }

  /**
   * Copies and clears the flags under the lock, so a setter called during the pass sets its bit
   * again and causes another rebind instead of being lost. The field values are read after that
   * copy. Each block runs when its property bit or 0x200 is set; for example, setHeaderTitle alone
   * leaves 0x4, which matches 0x204, so only the label is rewritten.
   */
  public override fun executeBindings() {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val refreshing = this.mRefreshing
    val headerTitle = this.mHeaderTitle
    val screenType = this.mScreenType
    val contentState = this.mContentState
    val loading = this.mLoading
    val selectionMode = this.mSelectionMode
    val headerSubtitle = this.mHeaderSubtitle
    var backgroundDrawable: Drawable? = null
    var titleEndColor: Int = 0
    var titleStartColor: Int = 0
    var contentStateError: Boolean = false
    var contentStateLoading: Boolean = false
    var loadingVisibility: Int = 0
    var notSelectionMode: Boolean = false
    if ((dirtyFlags and 0x208L) != 0L) {
      // Only RELAX selects the day background and the relax title colors; SLEEP, any other type
      // and null all take the night and sleep resources.
      val screenTypeRelax: Boolean = screenType == StoryScreenType.RELAX
      if ((dirtyFlags and 0x208L) != 0L) {
        if (screenTypeRelax) {
          dirtyFlags = dirtyFlags or 0x22800L
        }
        else {
          dirtyFlags = dirtyFlags or 0x11400L
        }
      }
      titleStartColor = ViewDataBinding.getColorFromResource(this.gradientLabel,
          if (screenTypeRelax) R.color.content_relax_title_start_color else R.color.content_sleep_title_start_color)
      backgroundDrawable = AppCompatResources.getDrawable(this.coordinator.context,
          if (screenTypeRelax) R.drawable.bg_content_day else R.drawable.bg_content_night)
      titleEndColor = ViewDataBinding.getColorFromResource(this.gradientLabel,
          if (screenTypeRelax) R.color.content_relax_title_end_color else R.color.content_sleep_title_end_color)
    }
    if ((dirtyFlags and 0x210L) != 0L) {
      // Both are false unless the state is exactly ERROR or LOADING, so FINISHED or null turns
      // both switches off.
      contentStateError = contentState == LoadState.ERROR
      contentStateLoading = contentState == LoadState.LOADING
    }
    if ((dirtyFlags and 0x220L) != 0L) {
      if ((dirtyFlags and 0x220L) != 0L) {
        if (loading) {
          dirtyFlags = dirtyFlags or 0x8000L
        }
        else {
          dirtyFlags = dirtyFlags or 0x4000L
        }
      }
      loadingVisibility = if (loading) View.VISIBLE else View.GONE
    }
    if ((dirtyFlags and 0x240L) != 0L) {
      notSelectionMode = !selectionMode
    }
    if ((dirtyFlags and 0x200L) != 0L) {
      // Listeners are attached only on a full rebind, because the callback objects are created
      // once in init.
      this.artwork.setOnClickListener(callback1)
      this.root.setOnClickListener(callback0)
    }
    if ((dirtyFlags and 0x208L) != 0L) {
      this.coordinator.background = backgroundDrawable
      this.gradientLabel.setEndColor(titleEndColor)
      this.gradientLabel.setStartColor(titleStartColor)
    }
    if ((dirtyFlags and 0x220L) != 0L) {
      this.root.setVisibility(loadingVisibility)
    }
    if ((dirtyFlags and 0x210L) != 0L) {
      // The error layout's root is switched on for ERROR and composeView for LOADING.
      SwitchBinder.setChecked(this.sheet.rootView, contentStateError)
      SwitchBinder.setChecked(this.composeView, contentStateLoading)
    }
    if ((dirtyFlags and 0x204L) != 0L) {
      TextBinder.setText(this.label, headerTitle)
    }
    if ((dirtyFlags and 0x202L) != 0L) {
      SwitchBinder.setChecked(this.primaryList, refreshing)
    }
    if ((dirtyFlags and 0x240L) != 0L) {
      // The two lists are switched opposite ways: selection mode turns secondaryList on and
      // recyclerView off, and the reverse when it is off.
      SwitchBinder.setChecked(this.secondaryList, selectionMode)
      SwitchBinder.setChecked(this.recyclerView, notSelectionMode)
    }
    if ((dirtyFlags and 0x280L) != 0L) {
      TextBinder.setText(this.gradientLabel, headerSubtitle)
    }
    // The included sheet is bound last in every pass, even when none of this binding's own bits
    // were set.
    this.sheet.executePendingBindings()
  }

  private fun onClickCategoryFilterBack() {
    // Does nothing until setCategoryFilter has supplied a view model; otherwise it publishes Unit
    // on backClicked.
    val categoryFilter: CategoriesViewModel = mCategoryFilter ?: return
    categoryFilter.backClicked.value = Unit
  }

  // Switches between the expanded and collapsed filter state and publishes the new state.
  private fun onClickCategoryFilterToggle() {
    val categoryFilter: CategoriesViewModel = mCategoryFilter ?: return
    val result = categoryFilter.stateUpdates
    // When collapsing, the new state names the first item that isFiltered accepts; when expanding,
    // it names the first item it rejects. With no match the name is null. isEnabled is cleared
    // before the state changes when collapsing, and set after it when expanding.
    val aboutToBePressed: Boolean = categoryFilter.state is CategoriesViewModel.UiState.Expanded
    val newState: CategoriesViewModel.UiState = if (aboutToBePressed) {
      val filteredView: FilteredScreenView? = categoryFilter.items.firstOrNull {
        CategoriesViewModel.isFiltered(it)
      }
      val toggleToState: String? = filteredView?.name
      categoryFilter.isEnabled = false
      val newState: CategoriesViewModel.UiState = CategoriesViewModel.UiState.Collapsed(toggleToState)
      categoryFilter.state = newState
      newState
    }
    else {
      val filteredView: FilteredScreenView? = categoryFilter.items.firstOrNull {
        !CategoriesViewModel.isFiltered(it)
      }
      val toggleToState: String? = filteredView?.name
      val newState: CategoriesViewModel.UiState = CategoriesViewModel.UiState.Expanded(toggleToState)
      categoryFilter.state = newState
      categoryFilter.isEnabled = true
      newState
    }
    // The chosen state is both stored in state and emitted on stateUpdates.
    result.value = newState
  }

  /**
   * Routes by the id given to each ClickCallback in init and ignores any other id. The clicked
   * view is not used here.
   */
  public override fun _internalCallbackOnClick(callbackArg_0: View?, sourceId: Int) {
    when (sourceId) {
      1 -> onClickCategoryFilterBack()
      2 -> onClickCategoryFilterToggle()
    }
  }

  public companion object {
    @JvmField
    public val INCLUDES: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(13)

    @JvmField
    public val VIEW_ID_MAP: SparseIntArray = SparseIntArray()

    init {
      // In mapping slot 5, the container, one view_error_retry layout is included, and its binding
      // goes to slot 10.
      INCLUDES.setIncludes(5,
          intArrayOf(10),
          intArrayOf(R.layout.view_error_retry),
          arrayOf("view_error_retry"))
      // Views with these ids fill slots 11 and 12 and have no binding expressions.
      VIEW_ID_MAP.put(R.id.appbar, 11)
      VIEW_ID_MAP.put(R.id.title_header, 12)
    }
  }
}
