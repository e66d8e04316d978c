/*
 * Binds the help settings screen's two rows. setActivity stores the activity and marks bit 4,
 * while h() sets bit 8 and resets both rows. c() gives both rows the activity as their click
 * handler, sets their label texts on full rebinds only, and then calls d() on each row.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.ui.settings.HelpSettingsActivity;
import androidx.databinding.DataBindingComponent;

public final class HelpSettingsBindingImpl extends HelpSettingsBinding {
  public static final k5.e_2.c_2 sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    // Filled once at class load with two entries for the view_settings_label_arrow_row layout, at
    // 2 and 3.
    sIncludes = new k5.e_2.c_2(7);
    String[] includeLayouts = {"view_settings_label_arrow_row", "view_settings_label_arrow_row"};
    sIncludes.a(1, new int[]{2, 3},
        new int[]{R.layout.view_settings_label_arrow_row, R.layout.view_settings_label_arrow_row},
        includeLayouts);
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.singular.sdk.R.id.title, 4);
    sViewsWithIds.put(R.id.back_button, 5);
    sViewsWithIds.put(R.id.scroll_view, 6);
  }

  public HelpSettingsBindingImpl(DataBindingComponent bindingComponent, View root, ImageView backButton,
      ButtonTextBinding contactLayout, ButtonTextBinding faqLayout) {
    super(bindingComponent, root, backButton, contactLayout, faqLayout);
  }

  @Override
  public final void h() {
    synchronized(this) {
        mDirtyFlags = 8L;
    }
    // Both nested rows are reset with this one, so a full rebind refreshes them too.
    secondRow.h();
    firstRow.h();
    l();
  }

  @Override
  public final boolean g() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    // Pending when either nested row still has pending work, even with none of this binding's own
    // bits set.
    if (secondRow.g()) {
        return true;
    }
    if (firstRow.g()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setActivity(View.OnClickListener activity) {
    // A listener that isn't a HelpSettingsActivity throws ClassCastException here.
    this.activity = (HelpSettingsActivity) activity;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    b();
    l();
  }

  @Override
  public final void c() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    HelpSettingsActivity activity = this.activity;

    // Example: after setActivity alone, dirtyFlags is 4. So 4 & 0xc applies the handler, while 4 &
    // 0x8 is zero and the texts are left as they are.
    if ((dirtyFlags & 0xcL) != 0L) {
      this.firstRow.setOnClick(activity);
      this.secondRow.setOnClick(activity);
    }
    // Only h() sets bit 8, so the texts are read from resources once per full rebind: contact_us
    // on the first row and faq on the second.
    if ((dirtyFlags & 0x8L) != 0L) {
      this.firstRow.setText(c.getResources().getString(R.string.contact_us));
      this.secondRow.setText(c.getResources().getString(R.string.faq));
    }
    secondRow.d();
    firstRow.d();
  }
}
