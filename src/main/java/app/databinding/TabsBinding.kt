/*
 * Binds a tabbed story screen to a load state, a screen type, a selected page and a selected tab.
 * Its views come straight from the constructor, and the flags start at 0 with no init, so nothing
 * binds until invalidateAll or a setter runs. Each setter stores a field, ORs its bit (0x4 page,
 * 0x8 type, 0x10 tab, 0x20 state) and requests a rebind. executeBindings clears the flags under
 * the lock and updates only the matching views, with 0x80 meaning everything. The header binding
 * is invalidated, checked and executed together with this one.
 */
package app.databinding

import android.graphics.drawable.Drawable
import k5.rootView
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ui.components.SwitchBinder
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import app.colors.ColorStateLists
import app.home.LoadState
import com.google.android.material.tabs.TabLayout
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.story.StoryScreenType
import com.jalromex.sleepstories.shared.ui.reusable.GradientTextView

/**
 * All views arrive as arguments and pass straight to StoryScreenBinding, with no mapping step
 * here.
 */
@Suppress("FunctionName")
public class TabsBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    composeContainer: RecyclerView,
    storiesList: TabLayout,
    favorites: ButtonBinding,
    header: CoordinatorLayout,
    parental: ComposeView,
    subscriptionExpired: NestedScrollView,
    overlay: View,
    gradientLabel: GradientTextView,
    range: ViewPager2,
) : StoryScreenBinding(bindingComponent, root, composeContainer, storiesList, favorites, header,
    parental, subscriptionExpired, overlay, gradientLabel, range) {
  /**
   * Starts at 0, so a caller must invalidate or set values before a bind pass has any effect.
   */
  @JvmField
  public var mDirtyFlags: Long = 0

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0.toLong()) {
        return true
      }
    }
    if (header.hasPendingBindings()) {
      return true
    }
    return false
  }

  /**
   * Sets 0x80 and invalidates the header, so the next pass refreshes every view and the header.
   */
  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 128
    }
    header.invalidateAll()
    requestRebind()
  }

  public override fun setViewModel(viewModel: LoadState?) {
    this.viewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x20
    }
    notifyChange()
    super.requestRebind()
  }

  public override fun setScreenType(screenType: StoryScreenType?) {
    this.screenType = screenType
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x8
    }
    notifyChange()
    super.requestRebind()
  }

  /**
   * Bit 0x4: on the next pass, the stored int goes to setSelectedTabIndicatorColor.
   */
  public override fun selectPage(selectPage: Int) {
    this.pageIndex = selectPage
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x4
    }
    notifyChange()
    super.requestRebind()
  }

  /**
   * Bit 0x10: the stored tab index and the tabs' context go to ColorStateLists.create to build the
   * tab text colors.
   */
  public override fun selectTab(selectTab: Int) {
    this.tabIndex = selectTab
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x10
    }
    notifyChange()
    super.requestRebind()
  }

  /**
   * The flags are copied and cleared under the lock before the fields are read, so a setter that
   * runs during the pass sets its bit again rather than being lost.
   */
  public override fun executeBindings() {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val selectPage = this.pageIndex
    val screenType = this.screenType
    val selectTab = this.tabIndex
    val viewModel = this.viewModel
    var viewModelERROR: Boolean = false
    var backgroundDrawable: Drawable? = null
    var viewModelFINISHED: Boolean = false
    var titleEndColor: Int = 0
    var viewModelLOADING: Boolean = false
    var titleStartColor: Int = 0
    if ((dirtyFlags and 0x88L) != 0L) {
      // RELAX picks the day background and the relax colors; any other value, null included, picks
      // night and sleep.
      val screenTypeRelax: Boolean = screenType == StoryScreenType.RELAX
      if ((dirtyFlags and 0x88L) != 0L) {
        if (screenTypeRelax) {
          dirtyFlags = dirtyFlags or 0x2A00L
        }
        else {
          dirtyFlags = dirtyFlags or 0x1500L
        }
      }
      backgroundDrawable = AppCompatResources.getDrawable(this.coordinator.context,
          if (screenTypeRelax) R.drawable.bg_content_day else R.drawable.bg_content_night)
      titleStartColor = ViewDataBinding.getColorFromResource(this.titleText,
          if (screenTypeRelax) R.color.content_relax_title_start_color else R.color.content_sleep_title_start_color)
      titleEndColor = ViewDataBinding.getColorFromResource(this.titleText,
          if (screenTypeRelax) R.color.content_relax_title_end_color else R.color.content_sleep_title_end_color)
    }
    if ((dirtyFlags and 0xa0L) != 0L) {
      // Exactly one of the three is true for ERROR, FINISHED or LOADING, and none for other states
      // or null. For example, ERROR checks the header root and unchecks storiesList and
      // composeContainer.
      viewModelERROR = viewModel == LoadState.ERROR
      viewModelFINISHED = viewModel == LoadState.FINISHED
      viewModelLOADING = viewModel == LoadState.LOADING
    }
    if ((dirtyFlags and 0xa0L) != 0L) {
      SwitchBinder.setChecked(this.storiesList, viewModelFINISHED)
      SwitchBinder.setChecked(this.header.rootView, viewModelERROR)
      SwitchBinder.setChecked(this.composeContainer, viewModelLOADING)
    }
    if ((dirtyFlags and 0x84L) != 0L) {
      this.tabs.setSelectedTabIndicatorColor(selectPage)
    }
    if ((dirtyFlags and 0x90L) != 0L) {
      this.tabs.setTabTextColors(ColorStateLists.create(this.tabs.context, selectTab))
    }
    if ((dirtyFlags and 0x88L) != 0L) {
      this.coordinator.background = backgroundDrawable
      this.titleText.setEndColor(titleEndColor)
      this.titleText.setStartColor(titleStartColor)
    }
    // The header binding runs in every pass, after this binding's own views.
    this.header.executePendingBindings()
  }

  public companion object {
    @JvmField
    public val INCLUDES: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(11)

    @JvmField
    public val VIEW_ID_MAP: SparseIntArray = SparseIntArray()

    init {
      // Slot 2 includes view_error_retry with its binding in slot 6, and the ids below map to
      // slots 7 to 10 of an 11-slot layout.
      INCLUDES.setIncludes(2,
          intArrayOf(6),
          intArrayOf(R.layout.view_error_retry),
          arrayOf("view_error_retry"))
      VIEW_ID_MAP.put(R.id.appbar, 7)
      VIEW_ID_MAP.put(R.id.shadow_app_bar, 8)
      VIEW_ID_MAP.put(R.id.nested_scroll_view, 9)
      VIEW_ID_MAP.put(R.id.view_pager, 10)
    }
  }
}
