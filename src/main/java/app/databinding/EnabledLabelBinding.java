/*
 * Applies text, an enabled state and an elevation to one label. setSelected marks bit 1, setText
 * marks bit 2 and h() sets bit 8. c() consumes the bits and applies each property only when its
 * mask matches: 0x9 for enabled, 0xa for text and 0xc for elevation.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.jalromex.sleepstories.R;
import androidx.databinding.DataBindingComponent;

public final class EnabledLabelBinding extends LabelBinding {
  public long mDirtyFlags;

  public EnabledLabelBinding(DataBindingComponent bindingComponent, View root, TextView label) {
    super(bindingComponent, root, label);
  }

  @Override
  public final void h() {
    synchronized(this) {
        mDirtyFlags = 8L;
    }
    l();
  }

  @Override
  public final boolean g() {
    synchronized(this) {
        if (mDirtyFlags == 0L) {
            return false;
        }
    }
    return true;
  }

  @Override
  public final void setSelected(Boolean selected) {
    this.selected = selected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    b();
    l();
  }

  @Override
  public final void setText(String text) {
    this.text = text;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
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
    Boolean selected = this.selected;
    String text = this.text;
    // Mask 0x9 joins setSelected's bit with h()'s bit 8. enabledChanged below uses the same mask,
    // so selectedNull is always computed before it is read.
    long selectedChanged = dirtyFlags & 0x9L;
    boolean selectedNull = false;
    boolean enabled = false;
    float labelLabelResourcesGetDimensionR_integer_no_shadow;

    if (selectedChanged != 0L) {
      selectedNull = selected == null;
      if (selectedChanged != 0L) {
        if (selectedNull) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }
    }
    // No setter here sets bit 4, so only h()'s bit 8 makes this nonzero, and the dimension is read
    // only on full rebinds.
    long elevationChanged = dirtyFlags & 0xcL;
    if (elevationChanged != 0L) {
      if (elevationChanged != 0L) {
          dirtyFlags |= 0x10L;
      }
      // Resources.getDimension returns the dimension already converted to pixels as a float.
      labelLabelResourcesGetDimensionR_integer_no_shadow = label.getResources().getDimension(R.dimen.no_shadow);
    } else {
      labelLabelResourcesGetDimensionR_integer_no_shadow = 0.0f;
    }
    long enabledChanged = dirtyFlags & 0x9L;
    if (enabledChanged != 0L) {
      // A missing value leaves the label enabled.
      enabled = selectedNull ? true : selected.booleanValue();
    }
    // Example: after setText("Hi") alone, dirtyFlags is 2. So 2 & 0xa is nonzero and the text is
    // written, while 2 & 0x9 and 2 & 0xc are zero and enabled and elevation stay untouched.
    if ((dirtyFlags & 0xaL) != 0L) {
      l5.a_2.a(this.label, text);
    }
    if ((dirtyFlags & 0xcL) != 0L && k5.e_2.j >= 21) {
      this.label.setElevation(labelLabelResourcesGetDimensionR_integer_no_shadow);
      this.label.setTranslationZ(labelLabelResourcesGetDimensionR_integer_no_shadow);
    }
    if (enabledChanged != 0L) {
      this.label.setEnabled(enabled);
    }
  }
}
