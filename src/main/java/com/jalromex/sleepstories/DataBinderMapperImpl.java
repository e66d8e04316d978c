/*
 * Builds the data binding object for a view inflated from one of this app's layouts, given the
 * layout's resource id. A static table maps each registered R.layout id to a case number from 1 to
 * 53. getDataBinder switches on that number, first in blocks of 50 and then by exact value. Each
 * case checks that the root view's tag names the expected layout, then either calls a constructor
 * that takes the view directly, or maps the view tree with ViewDataBinding.mapBindings and then
 * builds, clears tags, links includes, records and invalidates the binding. A View[] overload
 * handles the four layouts whose bindings accept several root views, and collectDependencies
 * supplies further mappers the data binding runtime also consults.
 */
package com.jalromex.sleepstories;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import util.ErrorMessageBuilder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jalromex.sleepstories.shared.ui.reusable.GradientTextView;
import com.jalromex.sleepstories.ui.home.ContentView;
import com.jalromex.sleepstories.ui.home.TilesGroupView;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.DebugSettingsBinding;
import app.databinding.CategoriesBinding;
import app.databinding.TermsSettingsRowBinding;
import app.databinding.StoryItemBinding;
import app.databinding.AvailableSoonRowBinding;
import app.databinding.SearchCollectionBinding;
import app.databinding.ClickableRowBinding;
import app.databinding.IconTextRowBinding;
import app.databinding.SettingsBinding;
import app.databinding.TabsBinding;
import app.databinding.PromoBinding;
import app.databinding.MiniPlayerBinding;
import app.databinding.SimpleFrameBinding;
import app.databinding.TilesBinding;
import app.databinding.PrivacyBinding;
import app.databinding.TrackRowBinding;
import app.databinding.ContactActivityBinding;
import app.databinding.CreatePlaylistBinding;
import app.databinding.EnabledLabelBinding;
import app.databinding.PlaybackControlsBinding2;
import app.databinding.FragmentContainerBinding;
import app.databinding.ErrorListStateBinding;
import app.databinding.CategoriesListBinding;
import app.databinding.StoryDetailActionsBinding;
import app.databinding.HelpSettingsBindingImpl;
import app.databinding.EditPlaylistBinding;
import app.databinding.CategoryButtonBinding;
import app.databinding.PlayControlsBindingImpl;
import app.databinding.StateLayoutBinding;
import app.databinding.DeviceInfoItemBinding;
import app.databinding.ArrowItemBinding;
import app.databinding.ButtonTextBindingImpl;
import app.databinding.NavHostBinding;
import app.databinding.TabsLayoutBindingImpl;
import app.databinding.TrackItemBindingImpl;
import app.databinding.ButtonTextBindingImpl;
import app.databinding.NavHostBindingImpl;
import app.databinding.ButtonBinding;
import app.databinding.ManageDevicesBinding;
import app.databinding.DeviceActionBinding;
import app.databinding.ClickableRowBinding2;
import app.databinding.SettingsBinding2;
import app.databinding.AccountSubscriptionBinding;
import app.databinding.HomeTilesBinding;
import app.databinding.ToggleRowBindingImpl;
import app.databinding.WebViewBinding;
import app.databinding.SettingsLabelBindingBase;
import app.databinding.ManageSubscriptionBinding;
import app.databinding.SettingsLabelArrowRowBinding;
import app.databinding.HomeTilesBinding2;
import app.databinding.LoadingBinding2;
import app.databinding.ContentTypeBindingBase;
import app.databinding.PlaylistDetailsBinding;
import app.databinding.ContentTypeItemBinding;
import app.databinding.TilesRecyclerBinding;
import app.databinding.PlayerBinding;
import app.databinding.MediaItemHolder;
import app.databinding.TextGuidelineHolder;

/**
 * Holds no instance state of its own, so every instance behaves the same and all lookups share the
 * static layoutIds table below.
 */
public class DataBinderMapperImpl extends DataBinderMapper
{
    /**
     * Keys are R.layout resource ids and values are case numbers used by both getDataBinder
     * overloads. The capacity 53 matches the 53 puts in the static block. SparseIntArray.get
     * returns 0 for an absent key, and no value put below is 0, so a result of 0 means the id is
     * not one this mapper handles. The field is public and mutable, so any change to it changes
     * which case a layout reaches.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(53);

    /**
     * Runs once when the class is initialized, so the table is full before any getDataBinder call
     * reads it. The numbers follow the alphabetical order of the layout names and must match the
     * case labels in both switches. A new layout numbered 54 would land in the second group and
     * need a case there. One numbered 101 would reach the outer default and yield null.
     */
    static
    {
        // Worked example: activity_about maps to 1, so (1 - 1) / 50 = 0 selects the first group,
        // and the inner switch then picks case 1.
        DataBinderMapperImpl.layoutIds.put(R.layout.activity_about, 1);
        DataBinderMapperImpl.layoutIds.put(R.layout.activity_app_settings, 2);
        DataBinderMapperImpl.layoutIds.put(R.layout.activity_breathing_player, 3);
        DataBinderMapperImpl.layoutIds.put(R.layout.activity_contact, 4);
        DataBinderMapperImpl.layoutIds.put(R.layout.activity_create_playlist_main, 5);
        DataBinderMapperImpl.layoutIds.put(R.layout.activity_help_settings, 6);
        DataBinderMapperImpl.layoutIds.put(R.layout.activity_main, 7);
        DataBinderMapperImpl.layoutIds.put(R.layout.activity_search, 8);
        DataBinderMapperImpl.layoutIds.put(R.layout.activity_settings, 9);
        DataBinderMapperImpl.layoutIds.put(R.layout.activity_terms_settings, 10);
        DataBinderMapperImpl.layoutIds.put(R.layout.activity_web_view, 11);
        DataBinderMapperImpl.layoutIds.put(R.layout.dialog_loading_progress, 12);
        DataBinderMapperImpl.layoutIds.put(R.layout.fragment_breathing, 13);
        DataBinderMapperImpl.layoutIds.put(R.layout.fragment_categories, 14);
        DataBinderMapperImpl.layoutIds.put(R.layout.fragment_collection, 15);
        DataBinderMapperImpl.layoutIds.put(R.layout.fragment_content, 16);
        DataBinderMapperImpl.layoutIds.put(R.layout.fragment_content_filter, 17);
        DataBinderMapperImpl.layoutIds.put(R.layout.fragment_create_playlist, 18);
        DataBinderMapperImpl.layoutIds.put(R.layout.fragment_custom_playlists, 19);
        DataBinderMapperImpl.layoutIds.put(R.layout.fragment_edit_playlist_name, 20);
        DataBinderMapperImpl.layoutIds.put(R.layout.fragment_favorites, 21);
        DataBinderMapperImpl.layoutIds.put(R.layout.fragment_library_tab, 22);
        DataBinderMapperImpl.layoutIds.put(R.layout.fragment_manage_devices, 23);
        DataBinderMapperImpl.layoutIds.put(R.layout.fragment_manage_subscription, 24);
        DataBinderMapperImpl.layoutIds.put(R.layout.fragment_manage_subscription_settings, 25);
        DataBinderMapperImpl.layoutIds.put(R.layout.fragment_playlist_details, 26);
        DataBinderMapperImpl.layoutIds.put(R.layout.fragment_terms_settings, 27);
        DataBinderMapperImpl.layoutIds.put(R.layout.item_subscribe_button, 28);
        DataBinderMapperImpl.layoutIds.put(R.layout.layout_enter_promo, 29);
        DataBinderMapperImpl.layoutIds.put(R.layout.privacy_settings_fragment, 30);
        DataBinderMapperImpl.layoutIds.put(R.layout.shadow_button, 31);
        DataBinderMapperImpl.layoutIds.put(R.layout.view_content, 32);
        DataBinderMapperImpl.layoutIds.put(R.layout.view_content_category, 33);
        DataBinderMapperImpl.layoutIds.put(R.layout.view_device_info, 34);
        DataBinderMapperImpl.layoutIds.put(R.layout.view_downloaded, 35);
        DataBinderMapperImpl.layoutIds.put(R.layout.view_error_retry, 36);
        DataBinderMapperImpl.layoutIds.put(R.layout.view_home_item_cell, 37);
        DataBinderMapperImpl.layoutIds.put(R.layout.view_home_tile_background, 38);
        DataBinderMapperImpl.layoutIds.put(R.layout.view_home_tile_info, 39);
        DataBinderMapperImpl.layoutIds.put(R.layout.view_home_tile_overlay, 40);
        DataBinderMapperImpl.layoutIds.put(R.layout.view_info_full_width, 41);
        DataBinderMapperImpl.layoutIds.put(R.layout.view_mini_player, 42);
        DataBinderMapperImpl.layoutIds.put(R.layout.view_playlist_cell, 43);
        DataBinderMapperImpl.layoutIds.put(R.layout.view_playlist_controls_header, 44);
        DataBinderMapperImpl.layoutIds.put(R.layout.view_playlist_image_header, 45);
        DataBinderMapperImpl.layoutIds.put(R.layout.view_playpause, 46);
        DataBinderMapperImpl.layoutIds.put(R.layout.view_pointer, 47);
        DataBinderMapperImpl.layoutIds.put(R.layout.view_settings_label_arrow_row, 48);
        DataBinderMapperImpl.layoutIds.put(R.layout.view_settings_label_row, 49);
        DataBinderMapperImpl.layoutIds.put(R.layout.view_simple_button, 50);
        // Number 51 is the first past the group boundary: (51 - 1) / 50 = 1, whereas
        // view_simple_button's 50 gives 49 / 50 = 0 and stays in the first group.
        DataBinderMapperImpl.layoutIds.put(R.layout.view_tile_group_wrapper, 51);
        DataBinderMapperImpl.layoutIds.put(R.layout.view_tiles_group, 52);
        // view_unavailable is last at 53; (53 - 1) / 50 = 1 sends it to the second group, which
        // holds cases 51 to 53.
        DataBinderMapperImpl.layoutIds.put(R.layout.view_unavailable, 53);
    }

    /**
     * Gives the data binding runtime the other mappers to consult alongside this one, so layouts
     * not in layoutIds can still get a binding from them.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies()
    {
        final ArrayList<DataBinderMapper> list = new ArrayList<DataBinderMapper>(1);
        // The library's base adapters mapper is added first, then OlderLayoutsBinderMapper; every
        // call creates new instances of both and a new list.
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.jalromex.sleepstories.databinding.OlderLayoutsBinderMapper());
        return list;
    }

    /**
     * Resolves id n to a case number, requires the root view to carry a tag, and builds the
     * binding whose layout name matches that tag. Outcomes: null when n is not registered or its
     * number has no case; RuntimeException when the view has no tag; IllegalArgumentException when
     * the tag names a different layout than the id does. The last case catches a view inflated
     * from one layout being bound as another. The component is passed unchanged to every
     * constructor and to mapBindings.
     */
    @Override
    public final ViewDataBinding getDataBinder(final DataBindingComponent dataBindingComponent, final View view, final int n)
    {
        // An unregistered id yields 0 here because SparseIntArray.get defaults to 0.
        final int value = DataBinderMapperImpl.layoutIds.get(n);
        // The id is checked before the tag is read, so an id this mapper does not handle returns
        // null without requiring the view to be tagged.
        if (value <= 0) {
            return null;
        }
        // The plain tag is compared with String.equals in every case, so a tag that is not the
        // expected marker string, of any type, never matches.
        final Object tag = view.getTag();
        // A null tag skips the whole switch and reaches the RuntimeException in the else branch,
        // even for a registered id.
        if (tag != null) {
            // Splits the numbers into blocks of 50 so each inner switch stays small. Values 1 to
            // 50 give 0, values 51 to 100 give 1, and anything from 101 up reaches the outer
            // default.
            switch ((value - 1) / 50) {
                case 0: {
                    // Inner switch on the exact number. Every case checks the tag first and builds
                    // only on an exact match; otherwise it throws rather than falling through to
                    // another case.
                    switch (value) {
                        case 1: {
                            // Only this exact marker string builds the binding; the same string
                            // appears in the exception text below so the two stay paired per
                            // layout.
                            if ("layout/activity_about_0".equals(tag)) {
                                // Here the constructor receives the bare root view. No mapping,
                                // tag clearing, dirty-flag setup or invalidation happens in this
                                // method for this layout.
                                return new DebugSettingsBinding((androidx.databinding.DataBindingComponent) dataBindingComponent, view);
                            }
                            // Thrown when the view came from some other layout.
                            // ErrorMessageBuilder.buildMessage receives the tag actually found and
                            // this message prefix.
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for activity_about is invalid. Received: "));
                        }
                        case 2: {
                            if ("layout/activity_app_settings_0".equals(tag)) {
                                return new SettingsBinding(dataBindingComponent, view);
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for activity_app_settings is invalid. Received: "));
                        }
                        case 3: {
                            if ("layout/activity_breathing_player_0".equals(tag)) {
                                // One slot is mapped, and slot 0 is the root itself. It is cast to
                                // FrameLayout and kept as the binding's frame field, so the cast
                                // succeeds only if the layout's root is a FrameLayout. Setting the
                                // dirty flags to -1L sets all 64 bits, marking every expression as
                                // changed.
                                final ViewDataBinding viewDataBinding = new SimpleFrameBinding(dataBindingComponent, view, (FrameLayout)ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, (SparseIntArray)null)[0]);
                                ((SimpleFrameBinding)viewDataBinding).mDirtyFlags = -1L;
                                ((SimpleFrameBinding)viewDataBinding).frame.setTag((Object)null);
                                // Stores the binding on the root under the R.id.dataBinding key,
                                // the key later lookups of a view's binding read. Keyed tags are
                                // kept apart from the plain tag cleared just above, so clearing
                                // that one does not remove this entry.
                                view.setTag(R.id.dataBinding, viewDataBinding);
                                // Called only after the fields, the cleared tags and the all-ones
                                // dirty flags are in place, so invalidation sees a fully built
                                // binding.
                                viewDataBinding.invalidateAll();
                                return viewDataBinding;
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for activity_breathing_player is invalid. Received: "));
                        }
                        case 4: {
                            if ("layout/activity_contact_0".equals(tag)) {
                                // Two slots, both found through their layout tags because no
                                // include or id table is given. Slot 0 is the ScrollView root and
                                // slot 1 the TextView kept as label.
                                final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, (SparseIntArray)null);
                                final ViewDataBinding viewDataBinding2 = new ContactActivityBinding(dataBindingComponent, view, (TextView)mapBindings[1]);
                                ((ContactActivityBinding)viewDataBinding2).mDirtyFlags = -1L;
                                ((ContactActivityBinding)viewDataBinding2).label.setTag((Object)null);
                                ((ScrollView)mapBindings[0]).setTag((Object)null);
                                // setRootTag records the binding on the root view so it can be
                                // found from the view later, the same end the direct
                                // R.id.dataBinding tag reaches in case 3.
                                viewDataBinding2.setRootTag(view);
                                viewDataBinding2.invalidateAll();
                                return viewDataBinding2;
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for activity_contact is invalid. Received: "));
                        }
                        case 5: {
                            if ("layout/activity_create_playlist_main_0".equals(tag)) {
                                // Three slots with FragmentContainerBinding.sViewsWithIds, the
                                // table that lets mapBindings place views by id as well as by tag.
                                // Slot 0 is the ConstraintLayout root and slot 1 the ComposeView
                                // kept as composeView.
                                final Object[] mapBindings2 = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, FragmentContainerBinding.sViewsWithIds);
                                final ViewDataBinding viewDataBinding3 = new FragmentContainerBinding(dataBindingComponent, view, (ComposeView)mapBindings2[1]);
                                ((FragmentContainerBinding)viewDataBinding3).mDirtyFlags = -1L;
                                ((FragmentContainerBinding)viewDataBinding3).composeView.setTag((Object)null);
                                ((ConstraintLayout)mapBindings2[0]).setTag((Object)null);
                                // Most mapped cases store the binding this way. Cases 3, 22, 28,
                                // 31, 37, 45, 47 and 50 instead tag the view under
                                // R.id.dataBinding directly.
                                viewDataBinding3.setRootTag(view);
                                viewDataBinding3.invalidateAll();
                                return viewDataBinding3;
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for activity_create_playlist_main is invalid. Received: "));
                        }
                        case 6: {
                            if ("layout/activity_help_settings_0".equals(tag)) {
                                // Seven slots with both an includes table and an id table. Slots 2
                                // and 3 hold bindings of included layouts rather than views, hence
                                // the ButtonTextBindingImpl casts. Slot 5 is an ImageView, and
                                // slots 0 and 1 are the ConstraintLayouts cleared below.
                                final Object[] mapBindings3 = ViewDataBinding.mapBindings(dataBindingComponent, view, 7, HelpSettingsBindingImpl.sIncludes, HelpSettingsBindingImpl.sViewsWithIds);
                                final HelpSettingsBindingImpl viewDataBinding4 = new HelpSettingsBindingImpl(dataBindingComponent, view, (ImageView)mapBindings3[5], (ButtonTextBindingImpl)mapBindings3[3], (ButtonTextBindingImpl)mapBindings3[2]);
                                viewDataBinding4.mDirtyFlags = -1L;
                                // An included row is null when mapBindings produced nothing for
                                // it, so the parent link is set only for rows that exist. The link
                                // makes the child send its rebind requests to this binding,
                                // keeping parent and child updates in one pass.
                                if (((HelpSettingsBindingImpl)viewDataBinding4).firstRow != null) {
                                    ((HelpSettingsBindingImpl)viewDataBinding4).firstRow.mContainingBinding = viewDataBinding4;
                                }
                                // Checked separately from the first row, since either include can
                                // be missing on its own.
                                if (((HelpSettingsBindingImpl)viewDataBinding4).secondRow != null) {
                                    ((HelpSettingsBindingImpl)viewDataBinding4).secondRow.mContainingBinding = viewDataBinding4;
                                }
                                ((ConstraintLayout)mapBindings3[0]).setTag((Object)null);
                                ((ConstraintLayout)mapBindings3[1]).setTag((Object)null);
                                viewDataBinding4.setRootTag(view);
                                // Invalidation follows the include links and tag clearing, so both
                                // included rows are already attached to this binding when it runs.
                                viewDataBinding4.invalidateAll();
                                return viewDataBinding4;
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for activity_help_settings is invalid. Received: "));
                        }
                        case 7: {
                            if ("layout/activity_main_0".equals(tag)) {
                                // activity_main is built from the view alone through the binding
                                // class in the databinding package; nothing is mapped here.
                                return new databinding.ActivityMainBinding(dataBindingComponent, view);
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for activity_main is invalid. Received: "));
                        }
                        case 8: {
                            if ("layout/activity_search_0".equals(tag)) {
                                // Two slots are mapped, but only slot 0, the ConstraintLayout
                                // root, is used afterwards. The constructor gets the root view and
                                // the literal 0 rather than mapped children.
                                final Object[] mapBindings4 = ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, NavHostBinding.sViewsWithIds);
                                final ViewDataBinding viewDataBinding5 = new NavHostBinding(dataBindingComponent, view, 0);
                                ((NavHostBinding)viewDataBinding5).mDirtyFlags = -1L;
                                ((ConstraintLayout)mapBindings4[0]).setTag((Object)null);
                                viewDataBinding5.setRootTag(view);
                                viewDataBinding5.invalidateAll();
                                return viewDataBinding5;
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for activity_search is invalid. Received: "));
                        }
                        case 9: {
                            if ("layout/activity_settings_0".equals(tag)) {
                                // Same steps as case 8, but with NavHostBindingImpl and its own id
                                // table, so the two layouts can map their ids independently.
                                final Object[] mapBindings5 = ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, NavHostBindingImpl.sViewsWithIds);
                                final ViewDataBinding viewDataBinding6 = new NavHostBindingImpl(dataBindingComponent, view, 0);
                                ((NavHostBindingImpl)viewDataBinding6).mDirtyFlags = -1L;
                                ((ConstraintLayout)mapBindings5[0]).setTag((Object)null);
                                viewDataBinding6.setRootTag(view);
                                viewDataBinding6.invalidateAll();
                                return viewDataBinding6;
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for activity_settings is invalid. Received: "));
                        }
                        case 10: {
                            if ("layout/activity_terms_settings_0".equals(tag)) {
                                // Eight slots with includes and ids. Slots 2, 3 and 4 are included
                                // ButtonTextBindingImpl rows, passed to the constructor in the
                                // order 4, 3, 2; slots 0 and 1 are ConstraintLayouts cleared
                                // below.
                                final Object[] mapBindings6 = ViewDataBinding.mapBindings(dataBindingComponent, view, 8, SettingsBinding2.sIncludes, SettingsBinding2.sViewsWithIds);
                                final ViewDataBinding viewDataBinding7 = new SettingsBinding2((androidx.databinding.DataBindingComponent) dataBindingComponent, view, (ButtonTextBindingImpl)mapBindings6[4], (ButtonTextBindingImpl)mapBindings6[3], (ButtonTextBindingImpl)mapBindings6[2]);
                                ((SettingsBinding2)viewDataBinding7).dirtyFlags = -1L;
                                // Here the ConstraintLayout tags are cleared between linking the
                                // first button and the other two. These steps touch different
                                // objects, so their order among themselves changes nothing, as
                                // long as setRootTag and invalidateAll come after them.
                                if (((SettingsBinding2)viewDataBinding7).firstButton != null) {
                                    ((SettingsBinding2)viewDataBinding7).firstButton.mContainingBinding = viewDataBinding7;
                                }
                                ((ConstraintLayout)mapBindings6[0]).setTag((Object)null);
                                ((ConstraintLayout)mapBindings6[1]).setTag((Object)null);
                                // Linked only when the include was found, for the same reason as
                                // the first button.
                                if (((SettingsBinding2)viewDataBinding7).secondButton != null) {
                                    ((SettingsBinding2)viewDataBinding7).secondButton.mContainingBinding = viewDataBinding7;
                                }
                                // The third included row gets the same guarded link as the first
                                // two.
                                if (((SettingsBinding2)viewDataBinding7).thirdButton != null) {
                                    ((SettingsBinding2)viewDataBinding7).thirdButton.mContainingBinding = viewDataBinding7;
                                }
                                viewDataBinding7.setRootTag(view);
                                viewDataBinding7.invalidateAll();
                                return viewDataBinding7;
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for activity_terms_settings is invalid. Received: "));
                        }
                        case 11: {
                            if ("layout/activity_web_view_0".equals(tag)) {
                                // Four slots located through WebViewBinding.sViewIds. Slot 0 is
                                // the ConstraintLayout root, slot 1 the WebView and slot 3 the
                                // ImageView. The constructor takes the image before the web view,
                                // so the slot indices, not argument positions, must match the
                                // layout.
                                final Object[] mapBindings7 = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, WebViewBinding.sViewIds);
                                final ViewDataBinding viewDataBinding8 = new WebViewBinding(dataBindingComponent, view, (ImageView)mapBindings7[3], (WebView)mapBindings7[1]);
                                ((WebViewBinding)viewDataBinding8).dirtyFlags = -1L;
                                ((ConstraintLayout)mapBindings7[0]).setTag((Object)null);
                                viewDataBinding8.setRootTag(view);
                                viewDataBinding8.invalidateAll();
                                return viewDataBinding8;
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for activity_web_view is invalid. Received: "));
                        }
                        case 12: {
                            if ("layout/dialog_loading_progress_0".equals(tag)) {
                                // Two slots matched through LoadingBinding2.sViewIds: the
                                // ConstraintLayout root in slot 0 and a ComposeView in slot 1.
                                final Object[] mapBindings8 = ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, LoadingBinding2.sViewIds);
                                final ViewDataBinding viewDataBinding9 = new LoadingBinding2(dataBindingComponent, view, (ComposeView)mapBindings8[1]);
                                ((LoadingBinding2)viewDataBinding9).dirtyFlags = -1L;
                                ((ConstraintLayout)mapBindings8[0]).setTag((Object)null);
                                viewDataBinding9.setRootTag(view);
                                viewDataBinding9.invalidateAll();
                                return viewDataBinding9;
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for dialog_loading_progress is invalid. Received: "));
                        }
                        case 13: {
                            if ("layout/fragment_breathing_0".equals(tag)) {
                                // fragment_breathing gets a PlayerBinding built from the view
                                // alone, with no mapping done here.
                                return new PlayerBinding(dataBindingComponent, view);
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for fragment_breathing is invalid. Received: "));
                        }
                        case 14: {
                            if ("layout/fragment_categories_0".equals(tag)) {
                                return new CategoriesBinding((androidx.databinding.DataBindingComponent) dataBindingComponent, view);
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for fragment_categories is invalid. Received: "));
                        }
                        case 15: {
                            if ("layout/fragment_collection_0".equals(tag)) {
                                return new SearchCollectionBinding((androidx.databinding.DataBindingComponent) dataBindingComponent, view);
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for fragment_collection is invalid. Received: "));
                        }
                        case 16: {
                            if ("layout/fragment_content_0".equals(tag)) {
                                // Eleven slots with includes and an id table. Slot 0 is the
                                // CoordinatorLayout root, also kept as coordinator, so clearing
                                // coordinator's tag below clears the root's. Slot 6 is an included
                                // ButtonBinding, not a view. Slot 2, a ConstraintLayout with no
                                // field, is cleared straight from the array. The constructor reads
                                // slots 4, 3, 6, 0, 5, 9, 8, 1 and 10 in that order.
                                final Object[] mapBindings9 = ViewDataBinding.mapBindings(dataBindingComponent, view, 11, TabsBinding.INCLUDES, TabsBinding.VIEW_ID_MAP);
                                final ViewDataBinding viewDataBinding10 = new TabsBinding((androidx.databinding.DataBindingComponent) dataBindingComponent, view, (RecyclerView)mapBindings9[4], (TabLayout)mapBindings9[3], (ButtonBinding)mapBindings9[6], (CoordinatorLayout)mapBindings9[0], (ComposeView)mapBindings9[5], (NestedScrollView)mapBindings9[9], (View)mapBindings9[8], (GradientTextView)mapBindings9[1], (ViewPager2)mapBindings9[10]);
                                ((TabsBinding)viewDataBinding10).mDirtyFlags = -1L;
                                ((TabsBinding)viewDataBinding10).storiesList.setTag((Object)null);
                                ((TabsBinding)viewDataBinding10).tabs.setTag((Object)null);
                                // header is the slot 6 include; it is null when that include was
                                // not found, and only then is the parent link skipped.
                                if (((TabsBinding)viewDataBinding10).header != null) {
                                    ((TabsBinding)viewDataBinding10).header.mContainingBinding = viewDataBinding10;
                                }
                                ((TabsBinding)viewDataBinding10).coordinator.setTag((Object)null);
                                ((TabsBinding)viewDataBinding10).composeContainer.setTag((Object)null);
                                ((ConstraintLayout)mapBindings9[2]).setTag((Object)null);
                                ((TabsBinding)viewDataBinding10).titleText.setTag((Object)null);
                                viewDataBinding10.setRootTag(view);
                                viewDataBinding10.invalidateAll();
                                return viewDataBinding10;
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for fragment_content is invalid. Received: "));
                        }
                        case 17: {
                            if ("layout/fragment_content_filter_0".equals(tag)) {
                                // Two slots: the ConstraintLayout root in slot 0 and the custom
                                // ContentView in slot 1, which the id table locates.
                                final Object[] mapBindings10 = ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, TilesBinding.sViewsWithIds);
                                final ViewDataBinding viewDataBinding11 = new TilesBinding(dataBindingComponent, view, (ContentView)mapBindings10[1]);
                                ((TilesBinding)viewDataBinding11).mDirtyFlags = -1L;
                                ((ConstraintLayout)mapBindings10[0]).setTag((Object)null);
                                viewDataBinding11.setRootTag(view);
                                viewDataBinding11.invalidateAll();
                                return viewDataBinding11;
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for fragment_content_filter is invalid. Received: "));
                        }
                        case 18: {
                            if ("layout/fragment_create_playlist_0".equals(tag)) {
                                // fragment_create_playlist uses the view-only constructor; no
                                // views are mapped or cleared in this method.
                                return new CreatePlaylistBinding(dataBindingComponent, view);
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for fragment_create_playlist is invalid. Received: "));
                        }
                        case 19: {
                            if ("layout/fragment_custom_playlists_0".equals(tag)) {
                                // Five slots with an includes table but no id table, so every view
                                // here is found by its layout tag. Slots 1 and 3 are ComposeViews,
                                // slot 2 the RecyclerView and slot 4 an included ButtonBinding.
                                // This constructor takes the root first and the component fifth.
                                final Object[] mapBindings11 = ViewDataBinding.mapBindings(dataBindingComponent, view, 5, ErrorListStateBinding.sIncludes, (SparseIntArray)null);
                                final ViewDataBinding viewDataBinding12 = new ErrorListStateBinding(view, (ComposeView)mapBindings11[1], (ComposeView)mapBindings11[3], (RecyclerView)mapBindings11[2], dataBindingComponent, (ButtonBinding)mapBindings11[4]);
                                ((ErrorListStateBinding)viewDataBinding12).mDirtyFlags = -1L;
                                ((ErrorListStateBinding)viewDataBinding12).loadingView.setTag((Object)null);
                                // errorRetry is the slot 4 include; linking it lets its updates
                                // run inside this binding's pass, and the check skips the link
                                // when the include is absent.
                                if (((ErrorListStateBinding)viewDataBinding12).errorRetry != null) {
                                    ((ErrorListStateBinding)viewDataBinding12).errorRetry.mContainingBinding = viewDataBinding12;
                                }
                                ((ErrorListStateBinding)viewDataBinding12).emptyView.setTag((Object)null);
                                ((ConstraintLayout)mapBindings11[0]).setTag((Object)null);
                                ((ErrorListStateBinding)viewDataBinding12).recyclerView.setTag((Object)null);
                                viewDataBinding12.setRootTag(view);
                                viewDataBinding12.invalidateAll();
                                return viewDataBinding12;
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for fragment_custom_playlists is invalid. Received: "));
                        }
                        case 20: {
                            if ("layout/fragment_edit_playlist_name_0".equals(tag)) {
                                // Built from the view alone, like fragment_create_playlist.
                                return new EditPlaylistBinding(dataBindingComponent, view);
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for fragment_edit_playlist_name is invalid. Received: "));
                        }
                        case 21: {
                            if ("layout/fragment_favorites_0".equals(tag)) {
                                // Same slot layout as case 19, built as StateLayoutBinding. Here
                                // the RecyclerView tag is cleared before the root's, which makes
                                // no difference because each call touches only its own view.
                                final Object[] mapBindings12 = ViewDataBinding.mapBindings(dataBindingComponent, view, 5, StateLayoutBinding.sIncludes, (SparseIntArray)null);
                                final ViewDataBinding viewDataBinding13 = new StateLayoutBinding(view, (ComposeView)mapBindings12[1], (ComposeView)mapBindings12[3], (RecyclerView)mapBindings12[2], dataBindingComponent, (ButtonBinding)mapBindings12[4]);
                                ((StateLayoutBinding)viewDataBinding13).mDirtyFlags = -1L;
                                ((StateLayoutBinding)viewDataBinding13).loadingView.setTag((Object)null);
                                if (((StateLayoutBinding)viewDataBinding13).errorRetry != null) {
                                    ((StateLayoutBinding)viewDataBinding13).errorRetry.mContainingBinding = viewDataBinding13;
                                }
                                ((StateLayoutBinding)viewDataBinding13).emptyView.setTag((Object)null);
                                ((StateLayoutBinding)viewDataBinding13).recyclerView.setTag((Object)null);
                                ((ConstraintLayout)mapBindings12[0]).setTag((Object)null);
                                viewDataBinding13.setRootTag(view);
                                viewDataBinding13.invalidateAll();
                                return viewDataBinding13;
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for fragment_favorites is invalid. Received: "));
                        }
                        case 22: {
                            if ("layout/fragment_library_tab_0".equals(tag)) {
                                // Eight slots through the id table. Slot 0, the CoordinatorLayout
                                // root, is also kept as coordinatorLayout. The constructor takes
                                // slots 1, 5, 3, 6, 0, 4 and 7 in that order.
                                final Object[] mapBindings13 = ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, TabsLayoutBindingImpl.sViewsWithIds);
                                final ViewDataBinding viewDataBinding14 = new TabsLayoutBindingImpl(dataBindingComponent, view, (AppBarLayout)mapBindings13[1], (ComposeView)mapBindings13[5], (View)mapBindings13[3], (NestedScrollView)mapBindings13[6], (CoordinatorLayout)mapBindings13[0], (ComposeView)mapBindings13[4], (ViewPager2)mapBindings13[7]);
                                ((TabsLayoutBindingImpl)viewDataBinding14).mDirtyFlags = -1L;
                                ((TabsLayoutBindingImpl)viewDataBinding14).coordinatorLayout.setTag((Object)null);
                                // Only coordinatorLayout's tag is cleared. Because it is the root,
                                // the binding is then stored on that same view under
                                // R.id.dataBinding rather than through setRootTag.
                                view.setTag(R.id.dataBinding, viewDataBinding14);
                                viewDataBinding14.invalidateAll();
                                return viewDataBinding14;
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for fragment_library_tab is invalid. Received: "));
                        }
                        case 23: {
                            if ("layout/fragment_manage_devices_0".equals(tag)) {
                                return new ManageDevicesBinding((androidx.databinding.DataBindingComponent) dataBindingComponent, view);
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for fragment_manage_devices is invalid. Received: "));
                        }
                        case 24: {
                            if ("layout/fragment_manage_subscription_0".equals(tag)) {
                                return new AccountSubscriptionBinding((androidx.databinding.DataBindingComponent) dataBindingComponent, view);
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for fragment_manage_subscription is invalid. Received: "));
                        }
                        case 25: {
                            if ("layout/fragment_manage_subscription_settings_0".equals(tag)) {
                                // Nine slots: ConstraintLayouts in slots 0 and 1, an ImageView in
                                // slot 6, included rows in slots 4, 3 and 2, and a TextView in
                                // slot 8.
                                final Object[] mapBindings14 = ViewDataBinding.mapBindings(dataBindingComponent, view, 9, ManageSubscriptionBinding.sIncludes, ManageSubscriptionBinding.sViewIds);
                                final ViewDataBinding viewDataBinding15 = new ManageSubscriptionBinding(dataBindingComponent, view, (ImageView)mapBindings14[6], (ButtonTextBindingImpl)mapBindings14[4], (ButtonTextBindingImpl)mapBindings14[3], (ButtonTextBindingImpl)mapBindings14[2], (TextView)mapBindings14[8]);
                                ((ManageSubscriptionBinding)viewDataBinding15).dirtyFlags = -1L;
                                ((ConstraintLayout)mapBindings14[0]).setTag((Object)null);
                                ((ConstraintLayout)mapBindings14[1]).setTag((Object)null);
                                // promoCodeRow, restoreRow and subscribeRow are each linked only
                                // when present. Here the tags are cleared before any link, the
                                // reverse of case 6, which changes nothing because the steps touch
                                // different objects.
                                if (((ManageSubscriptionBinding)viewDataBinding15).promoCodeRow != null) {
                                    ((ManageSubscriptionBinding)viewDataBinding15).promoCodeRow.mContainingBinding = viewDataBinding15;
                                }
                                if (((ManageSubscriptionBinding)viewDataBinding15).restoreRow != null) {
                                    ((ManageSubscriptionBinding)viewDataBinding15).restoreRow.mContainingBinding = viewDataBinding15;
                                }
                                if (((ManageSubscriptionBinding)viewDataBinding15).subscribeRow != null) {
                                    ((ManageSubscriptionBinding)viewDataBinding15).subscribeRow.mContainingBinding = viewDataBinding15;
                                }
                                viewDataBinding15.setRootTag(view);
                                viewDataBinding15.invalidateAll();
                                return viewDataBinding15;
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for fragment_manage_subscription_settings is invalid. Received: "));
                        }
                        case 26: {
                            if ("layout/fragment_playlist_details_0".equals(tag)) {
                                return new PlaylistDetailsBinding(dataBindingComponent, view);
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for fragment_playlist_details is invalid. Received: "));
                        }
                        case 27: {
                            if ("layout/fragment_terms_settings_0".equals(tag)) {
                                // Eight slots laid out like case 10: included rows in slots 4, 3
                                // and 2, an ImageView in slot 6 and ConstraintLayouts in slots 0
                                // and 1.
                                final Object[] mapBindings15 = ViewDataBinding.mapBindings(dataBindingComponent, view, 8, TermsSettingsRowBinding.INCLUDES, TermsSettingsRowBinding.VIEW_IDS);
                                final ViewDataBinding viewDataBinding16 = new TermsSettingsRowBinding((androidx.databinding.DataBindingComponent) dataBindingComponent, view, (ButtonTextBindingImpl)mapBindings15[4], (ImageView)mapBindings15[6], (ButtonTextBindingImpl)mapBindings15[3], (ButtonTextBindingImpl)mapBindings15[2]);
                                ((TermsSettingsRowBinding)viewDataBinding16).dirtyFlags = -1L;
                                // primaryButton is null when its include is absent; the other two
                                // rows get the same check below.
                                if (((TermsSettingsRowBinding)viewDataBinding16).primaryButton != null) {
                                    ((TermsSettingsRowBinding)viewDataBinding16).primaryButton.mContainingBinding = viewDataBinding16;
                                }
                                ((ConstraintLayout)mapBindings15[0]).setTag((Object)null);
                                ((ConstraintLayout)mapBindings15[1]).setTag((Object)null);
                                if (((TermsSettingsRowBinding)viewDataBinding16).secondaryButton != null) {
                                    ((TermsSettingsRowBinding)viewDataBinding16).secondaryButton.mContainingBinding = viewDataBinding16;
                                }
                                if (((TermsSettingsRowBinding)viewDataBinding16).tertiaryButton != null) {
                                    ((TermsSettingsRowBinding)viewDataBinding16).tertiaryButton.mContainingBinding = viewDataBinding16;
                                }
                                viewDataBinding16.setRootTag(view);
                                viewDataBinding16.invalidateAll();
                                return viewDataBinding16;
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for fragment_terms_settings is invalid. Received: "));
                        }
                        case 28: {
                            if ("layout/item_subscribe_button_0".equals(tag)) {
                                // Three slots: slot 0 is the ConstraintLayout root, kept as
                                // container, slot 1 the AppCompatTextView kept as titleView, and
                                // slot 2 a plain View. This constructor takes the root view first
                                // and the component last.
                                final Object[] mapBindings16 = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, ClickableRowBinding.VIEW_IDS);
                                final ViewDataBinding viewDataBinding17 = new ClickableRowBinding(view, (View)mapBindings16[2], (AppCompatTextView)mapBindings16[1], (ConstraintLayout)mapBindings16[0], (androidx.databinding.DataBindingComponent) dataBindingComponent);
                                ((ClickableRowBinding)viewDataBinding17).dirtyFlags = -1L;
                                ((ClickableRowBinding)viewDataBinding17).titleView.setTag((Object)null);
                                ((ClickableRowBinding)viewDataBinding17).container.setTag((Object)null);
                                // container is the root, so the binding is stored on the same view
                                // whose marker tag was just cleared; the keyed entry does not
                                // bring that tag back.
                                view.setTag(R.id.dataBinding, viewDataBinding17);
                                viewDataBinding17.invalidateAll();
                                return viewDataBinding17;
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for item_subscribe_button is invalid. Received: "));
                        }
                        case 29: {
                            if ("layout/layout_enter_promo_0".equals(tag)) {
                                return new PromoBinding((androidx.databinding.DataBindingComponent) dataBindingComponent, view);
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for layout_enter_promo is invalid. Received: "));
                        }
                        case 30: {
                            if ("layout/privacy_settings_fragment_0".equals(tag)) {
                                return new PrivacyBinding(dataBindingComponent, view);
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for privacy_settings_fragment is invalid. Received: "));
                        }
                        case 31: {
                            if ("layout/shadow_button_0".equals(tag)) {
                                // One slot, the root, cast to TextView and kept as label. The
                                // layout's root must therefore be a TextView, and label and the
                                // root are the same view.
                                final ViewDataBinding viewDataBinding18 = new EnabledLabelBinding(dataBindingComponent, view, (TextView)ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, (SparseIntArray)null)[0]);
                                ((EnabledLabelBinding)viewDataBinding18).mDirtyFlags = -1L;
                                ((EnabledLabelBinding)viewDataBinding18).label.setTag((Object)null);
                                view.setTag(R.id.dataBinding, viewDataBinding18);
                                viewDataBinding18.invalidateAll();
                                return viewDataBinding18;
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for shadow_button is invalid. Received: "));
                        }
                        case 32: {
                            if ("layout/view_content_0".equals(tag)) {
                                // Two slots found by layout tag, as no id table is given: the
                                // CoordinatorLayout root in slot 0 and the RecyclerView kept as
                                // recycler in slot 1.
                                final Object[] mapBindings17 = ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, (SparseIntArray)null);
                                final ViewDataBinding viewDataBinding19 = new CategoriesListBinding(dataBindingComponent, view, (RecyclerView)mapBindings17[1]);
                                ((CategoriesListBinding)viewDataBinding19).mDirtyFlags = -1L;
                                ((CategoriesListBinding)viewDataBinding19).recycler.setTag((Object)null);
                                ((CoordinatorLayout)mapBindings17[0]).setTag((Object)null);
                                viewDataBinding19.setRootTag(view);
                                viewDataBinding19.invalidateAll();
                                return viewDataBinding19;
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for view_content is invalid. Received: "));
                        }
                        case 33: {
                            if ("layout/view_content_category_0".equals(tag)) {
                                return new CategoryButtonBinding(dataBindingComponent, view);
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for view_content_category is invalid. Received: "));
                        }
                        case 34: {
                            if ("layout/view_device_info_0".equals(tag)) {
                                return new DeviceInfoItemBinding(dataBindingComponent, view);
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for view_device_info is invalid. Received: "));
                        }
                        case 35: {
                            if ("layout/view_downloaded_0".equals(tag)) {
                                // view_downloaded is bound by TrackItemBindingImpl, built from the
                                // view alone.
                                return new TrackItemBindingImpl(dataBindingComponent, view);
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for view_downloaded is invalid. Received: "));
                        }
                        case 36: {
                            if ("layout/view_error_retry_0".equals(tag)) {
                                return new DeviceActionBinding((androidx.databinding.DataBindingComponent) dataBindingComponent, view);
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for view_error_retry is invalid. Received: "));
                        }
                        case 37: {
                            if ("layout/view_home_item_cell_0".equals(tag)) {
                                // Eight slots with an includes table and no id table. Slots 4, 5,
                                // 6 and 7 hold included bindings of four different types, and
                                // slots 0 to 3 are ConstraintLayouts. The constructor receives
                                // them in the order 4, 6, 2, 3, 5, 1, 0, 7.
                                final Object[] mapBindings18 = ViewDataBinding.mapBindings(dataBindingComponent, view, 8, HomeTilesBinding.sIncludes, (SparseIntArray)null);
                                final ViewDataBinding viewDataBinding20 = new HomeTilesBinding((androidx.databinding.DataBindingComponent) dataBindingComponent, view, (SettingsLabelBindingBase)mapBindings18[4], (ContentTypeBindingBase)mapBindings18[6], (ConstraintLayout)mapBindings18[2], (ConstraintLayout)mapBindings18[3], (MediaItemHolder)mapBindings18[5], (ConstraintLayout)mapBindings18[1], (ConstraintLayout)mapBindings18[0], (TextGuidelineHolder)mapBindings18[7]);
                                ((HomeTilesBinding)viewDataBinding20).dirtyFlags = -1L;
                                // Each of the four included tiles is linked only if mapBindings
                                // produced it, so a cell missing one include still links the
                                // others.
                                if (((HomeTilesBinding)viewDataBinding20).backgroundTile != null) {
                                    ((HomeTilesBinding)viewDataBinding20).backgroundTile.mContainingBinding = viewDataBinding20;
                                }
                                if (((HomeTilesBinding)viewDataBinding20).overlayTile != null) {
                                    ((HomeTilesBinding)viewDataBinding20).overlayTile.mContainingBinding = viewDataBinding20;
                                }
                                ((HomeTilesBinding)viewDataBinding20).infoContainer.setTag((Object)null);
                                ((HomeTilesBinding)viewDataBinding20).tileContainer.setTag((Object)null);
                                if (((HomeTilesBinding)viewDataBinding20).infoTile != null) {
                                    ((HomeTilesBinding)viewDataBinding20).infoTile.mContainingBinding = viewDataBinding20;
                                }
                                ((HomeTilesBinding)viewDataBinding20).leftPane.setTag((Object)null);
                                ((HomeTilesBinding)viewDataBinding20).tileClickTarget.setTag((Object)null);
                                if (((HomeTilesBinding)viewDataBinding20).unavailableTile != null) {
                                    ((HomeTilesBinding)viewDataBinding20).unavailableTile.mContainingBinding = viewDataBinding20;
                                }
                                // Stored on the root under R.id.dataBinding after every link and
                                // tag clear; slot 0, among the ConstraintLayouts passed in, is
                                // that root.
                                view.setTag(R.id.dataBinding, viewDataBinding20);
                                viewDataBinding20.invalidateAll();
                                return viewDataBinding20;
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for view_home_item_cell is invalid. Received: "));
                        }
                        case 38: {
                            if ("layout/view_home_tile_background_0".equals(tag)) {
                                // Goes through the multi-root constructor with a one-element array
                                // holding this view, the same constructor the View[] overload uses
                                // for case 38.
                                return new SettingsLabelArrowRowBinding(dataBindingComponent, new View[] { view });
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for view_home_tile_background is invalid. Received: "));
                        }
                        case 39: {
                            if ("layout/view_home_tile_info_0".equals(tag)) {
                                return new ContentTypeItemBinding(dataBindingComponent, new View[] { view });
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for view_home_tile_info is invalid. Received: "));
                        }
                        case 40: {
                            if ("layout/view_home_tile_overlay_0".equals(tag)) {
                                // The overlay, like cases 38, 39 and 53, uses the array
                                // constructor even when only one root view is given.
                                return new StoryItemBinding((androidx.databinding.DataBindingComponent) dataBindingComponent, new View[] { view });
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for view_home_tile_overlay is invalid. Received: "));
                        }
                        case 41: {
                            if ("layout/view_info_full_width_0".equals(tag)) {
                                // Three slots found through IconTextRowBinding.VIEW_IDS: the
                                // ConstraintLayout root in slot 0, an AppCompatImageView in slot 1
                                // and a TextView in slot 2.
                                final Object[] mapBindings19 = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, IconTextRowBinding.VIEW_IDS);
                                final ViewDataBinding viewDataBinding21 = new IconTextRowBinding((androidx.databinding.DataBindingComponent) dataBindingComponent, view, (AppCompatImageView)mapBindings19[1], (TextView)mapBindings19[2]);
                                ((IconTextRowBinding)viewDataBinding21).dirtyFlags = -1L;
                                ((ConstraintLayout)mapBindings19[0]).setTag((Object)null);
                                viewDataBinding21.setRootTag(view);
                                viewDataBinding21.invalidateAll();
                                return viewDataBinding21;
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for view_info_full_width is invalid. Received: "));
                        }
                        case 42: {
                            if ("layout/view_mini_player_0".equals(tag)) {
                                return new MiniPlayerBinding(dataBindingComponent, view);
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for view_mini_player is invalid. Received: "));
                        }
                        case 43: {
                            if ("layout/view_playlist_cell_0".equals(tag)) {
                                return new TrackRowBinding(dataBindingComponent, view);
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for view_playlist_cell is invalid. Received: "));
                        }
                        case 44: {
                            if ("layout/view_playlist_controls_header_0".equals(tag)) {
                                return new PlaybackControlsBinding2(dataBindingComponent, view);
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for view_playlist_controls_header is invalid. Received: "));
                        }
                        case 45: {
                            if ("layout/view_playlist_image_header_0".equals(tag)) {
                                // Eight slots through the id table. Slot 0 is the ConstraintLayout
                                // root, also kept as root. The constructor takes slots 2, 4, 0, 1,
                                // 6, 5 and 3 in that order.
                                final Object[] mapBindings20 = ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, StoryDetailActionsBinding.sViewsWithIds);
                                final ViewDataBinding viewDataBinding22 = new StoryDetailActionsBinding(dataBindingComponent, view, (LinearLayout)mapBindings20[2], (ImageView)mapBindings20[4], (ConstraintLayout)mapBindings20[0], (ImageView)mapBindings20[1], (TextView)mapBindings20[6], (TextView)mapBindings20[5], (TextView)mapBindings20[3]);
                                ((StoryDetailActionsBinding)viewDataBinding22).mDirtyFlags = -1L;
                                ((StoryDetailActionsBinding)viewDataBinding22).container.setTag((Object)null);
                                ((StoryDetailActionsBinding)viewDataBinding22).cover.setTag((Object)null);
                                ((StoryDetailActionsBinding)viewDataBinding22).root.setTag((Object)null);
                                ((StoryDetailActionsBinding)viewDataBinding22).icon.setTag((Object)null);
                                ((StoryDetailActionsBinding)viewDataBinding22).authorLabel.setTag((Object)null);
                                ((StoryDetailActionsBinding)viewDataBinding22).durationLabel.setTag((Object)null);
                                ((StoryDetailActionsBinding)viewDataBinding22).titleLabel.setTag((Object)null);
                                // Every mapped field, root included, has its tag cleared before
                                // the binding is stored on the root view.
                                view.setTag(R.id.dataBinding, viewDataBinding22);
                                viewDataBinding22.invalidateAll();
                                return viewDataBinding22;
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for view_playlist_image_header is invalid. Received: "));
                        }
                        case 46: {
                            if ("layout/view_playpause_0".equals(tag)) {
                                // Four slots: a RelativeLayout root in slot 0 and three ImageViews
                                // in slots 3, 2 and 1, passed to the constructor in that
                                // descending order.
                                final Object[] mapBindings21 = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, PlayControlsBindingImpl.sViewsWithIds);
                                final ViewDataBinding viewDataBinding23 = new PlayControlsBindingImpl(dataBindingComponent, view, (ImageView)mapBindings21[3], (ImageView)mapBindings21[2], (ImageView)mapBindings21[1]);
                                ((PlayControlsBindingImpl)viewDataBinding23).mDirtyFlags = -1L;
                                ((RelativeLayout)mapBindings21[0]).setTag((Object)null);
                                viewDataBinding23.setRootTag(view);
                                viewDataBinding23.invalidateAll();
                                return viewDataBinding23;
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for view_playpause is invalid. Received: "));
                        }
                        case 47: {
                            if ("layout/view_pointer_0".equals(tag)) {
                                // Three slots: slot 0 is the ConstraintLayout root, passed last
                                // and kept as rootLayout, and slot 1 is the TextView kept as
                                // labelView.
                                final Object[] mapBindings22 = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, ArrowItemBinding.sViewsWithIds);
                                final ViewDataBinding viewDataBinding24 = new ArrowItemBinding(dataBindingComponent, view, (TextView)mapBindings22[1], (ConstraintLayout)mapBindings22[0]);
                                ((ArrowItemBinding)viewDataBinding24).mDirtyFlags = -1L;
                                ((ArrowItemBinding)viewDataBinding24).labelView.setTag((Object)null);
                                ((ArrowItemBinding)viewDataBinding24).rootLayout.setTag((Object)null);
                                view.setTag(R.id.dataBinding, viewDataBinding24);
                                viewDataBinding24.invalidateAll();
                                return viewDataBinding24;
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for view_pointer is invalid. Received: "));
                        }
                        case 48: {
                            if ("layout/view_settings_label_arrow_row_0".equals(tag)) {
                                // view_settings_label_arrow_row builds ButtonTextBindingImpl, the
                                // class also used for the included rows in cases 6, 10, 25 and 27.
                                return new ButtonTextBindingImpl(dataBindingComponent, view);
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for view_settings_label_arrow_row is invalid. Received: "));
                        }
                        case 49: {
                            if ("layout/view_settings_label_row_0".equals(tag)) {
                                return new ClickableRowBinding2((androidx.databinding.DataBindingComponent) dataBindingComponent, view);
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for view_settings_label_row is invalid. Received: "));
                        }
                        case 50: {
                            if ("layout/view_simple_button_0".equals(tag)) {
                                // Three slots found by layout tag: the ConstraintLayout root in
                                // slot 0, a View in slot 1 and an AppCompatTextView in slot 2. The
                                // constructor takes the root view first and the component last.
                                final Object[] mapBindings23 = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, (SparseIntArray)null);
                                final ViewDataBinding viewDataBinding25 = new ToggleRowBindingImpl(view, (View)mapBindings23[1], (AppCompatTextView)mapBindings23[2], (ConstraintLayout)mapBindings23[0], (androidx.databinding.DataBindingComponent) dataBindingComponent);
                                ((ToggleRowBindingImpl)viewDataBinding25).dirtyFlags = -1L;
                                ((ToggleRowBindingImpl)viewDataBinding25).buttonBackground.setTag((Object)null);
                                ((ToggleRowBindingImpl)viewDataBinding25).buttonLayout.setTag((Object)null);
                                ((ToggleRowBindingImpl)viewDataBinding25).buttonText.setTag((Object)null);
                                // buttonLayout is the root, so the binding is stored on the view
                                // whose marker tag was just cleared.
                                view.setTag(R.id.dataBinding, viewDataBinding25);
                                viewDataBinding25.invalidateAll();
                                return viewDataBinding25;
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for view_simple_button is invalid. Received: "));
                        }
                        // Any value in 1 to 50 without a case above returns null rather than
                        // throwing.
                        default: {
                            return null;
                        }
                    }
                }
                // Second group, for values 51 to 100, of which only 51, 52 and 53 have cases.
                case 1: {
                    switch (value) {
                        case 51: {
                            if ("layout/view_tile_group_wrapper_0".equals(tag)) {
                                // Two slots: a LinearLayout root in slot 0 and the custom
                                // TilesGroupView in slot 1, located through
                                // HomeTilesBinding2.sViewIds.
                                final Object[] mapBindings24 = ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, HomeTilesBinding2.sViewIds);
                                final ViewDataBinding viewDataBinding26 = new HomeTilesBinding2(dataBindingComponent, view, (TilesGroupView)mapBindings24[1]);
                                ((HomeTilesBinding2)viewDataBinding26).dirtyFlags = -1L;
                                ((LinearLayout)mapBindings24[0]).setTag((Object)null);
                                viewDataBinding26.setRootTag(view);
                                viewDataBinding26.invalidateAll();
                                return viewDataBinding26;
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for view_tile_group_wrapper is invalid. Received: "));
                        }
                        case 52: {
                            if ("layout/view_tiles_group_0".equals(tag)) {
                                // Three slots: the LinearLayout root in slot 0, the
                                // AppCompatTextView kept as subscriptionExpired in slot 1 and the
                                // RecyclerView in slot 2.
                                final Object[] mapBindings25 = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, TilesRecyclerBinding.sViewIds);
                                final ViewDataBinding viewDataBinding27 = new TilesRecyclerBinding(dataBindingComponent, view, (RecyclerView)mapBindings25[2], (AppCompatTextView)mapBindings25[1]);
                                ((TilesRecyclerBinding)viewDataBinding27).dirtyFlags = -1L;
                                ((LinearLayout)mapBindings25[0]).setTag((Object)null);
                                ((TilesRecyclerBinding)viewDataBinding27).subscriptionExpired.setTag((Object)null);
                                viewDataBinding27.setRootTag(view);
                                viewDataBinding27.invalidateAll();
                                return viewDataBinding27;
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for view_tiles_group is invalid. Received: "));
                        }
                        case 53: {
                            if ("layout/view_unavailable_0".equals(tag)) {
                                // Uses the array constructor with just this view, matching case 53
                                // of the View[] overload.
                                return new AvailableSoonRowBinding((androidx.databinding.DataBindingComponent) dataBindingComponent, new View[] { view });
                            }
                            throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for view_unavailable is invalid. Received: "));
                        }
                        // Values 54 to 100 have no case here and return null.
                        default: {
                            return null;
                        }
                    }
                }
                // Values of 101 or more, for example (101 - 1) / 50 = 2, match no group and return
                // null.
                default: {
                    return null;
                }
            }
        }
        else {
            // Reached whenever the root view has no tag. The id lookup comes first, so
            // unregistered ids return null without ever reaching this check.
            throw new RuntimeException("view must have a tag");
        }
    }
    
    /**
     * Used when a layout yields several root views. Only cases 38, 39, 40 and 53 are handled; any
     * other registered id leaves the switch and returns null. Only the first view's tag is
     * checked, and the whole array is passed to the binding constructor.
     */
    @Override
    public final ViewDataBinding getDataBinder(final DataBindingComponent dataBindingComponent, final View[] array, final int n) {
        // An empty array returns null before array[0] is read, which would otherwise throw
        // ArrayIndexOutOfBoundsException.
        if (array.length == 0) {
            return null;
        }
        // Same table lookup as the single-view overload, with 0 marking an unregistered id.
        final int value = DataBinderMapperImpl.layoutIds.get(n);
        // The id check encloses the tag check, so unregistered ids skip it and fall through to the
        // final null.
        if (value > 0) {
            // Only array[0] carries the marker tag that is checked; the other root views are not
            // inspected here.
            final Object tag = array[0].getTag();
            if (tag != null) {
                // Exact-value switch with no grouping, since it covers just four values; case
                // order does not affect which one matches.
                switch (value) {
                    case 53: {
                        // Same tag string as case 53 of the single-view overload, so both entry
                        // points accept the same inflated views.
                        if ("layout/view_unavailable_0".equals(tag)) {
                            return new AvailableSoonRowBinding((androidx.databinding.DataBindingComponent) dataBindingComponent, array);
                        }
                        throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for view_unavailable is invalid. Received: "));
                    }
                    case 40: {
                        if ("layout/view_home_tile_overlay_0".equals(tag)) {
                            return new StoryItemBinding((androidx.databinding.DataBindingComponent) dataBindingComponent, array);
                        }
                        throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for view_home_tile_overlay is invalid. Received: "));
                    }
                    case 39: {
                        if ("layout/view_home_tile_info_0".equals(tag)) {
                            return new ContentTypeItemBinding(dataBindingComponent, array);
                        }
                        throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for view_home_tile_info is invalid. Received: "));
                    }
                    case 38: {
                        if ("layout/view_home_tile_background_0".equals(tag)) {
                            return new SettingsLabelArrowRowBinding(dataBindingComponent, array);
                        }
                        throw new IllegalArgumentException(ErrorMessageBuilder.buildMessage(tag, "The tag for view_home_tile_background is invalid. Received: "));
                    }
                }
            }
            else {
                // A registered id whose first view has no tag throws, just as the single-view
                // overload does.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached for unregistered ids and for registered ids outside the four cases above.
        return null;
    }
}
