/*
 * Connects a label's click handling to a ContactActivity through a reusable listener.
 * setClickListener stores the activity and marks bit 1, while h() sets bit 2 to request a full
 * rebind. g() reports whether any bit is pending, and c() consumes the bits and installs the
 * listener on the label.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.jalromex.sleepstories.ui.contact.ContactActivity;
import androidx.databinding.DataBindingComponent;

public final class ContactActivityBinding extends ContactBinding {
  /**
   * Created on the first pass that has an activity, then reused with only its value replaced.
   */
  public OnClickListenerImpl clickListenerImpl;

  // Bits mark which bound values changed since the last binding pass.
  public long mDirtyFlags;

  public ContactActivityBinding(DataBindingComponent bindingComponent, View root, TextView label) {
    super(bindingComponent, root, label);
  }

  @Override
  public final void h() {
    // Assigns rather than ORs, so any pending bit is replaced by bit 2. c() still applies the
    // listener because its mask 0x3 covers both bits.
    synchronized(this) {
        mDirtyFlags = 2L;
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
  public final void setClickListener(View.OnClickListener clickListener) {
    // A listener that isn't a ContactActivity throws ClassCastException here.
    this.contactActivity = (ContactActivity) clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    b();
    l();
  }

  @Override
  public final void c() {
    long dirtyFlags;
    // Flags are copied and cleared under the lock, so a setter that runs during the pass marks a
    // fresh bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ContactActivity contactActivity = this.contactActivity;
    long changed = dirtyFlags & 0x3L;
    OnClickListenerImpl listener;
    // With a null activity the label's listener is set to null, clearing any earlier one. For
    // example, after h() with no activity, changed is 2 & 0x3 = 2 and the label gets null.
    if (changed != 0L && contactActivity != null) {
      listener = clickListenerImpl;
      if (listener == null) {
        listener = new OnClickListenerImpl();
        clickListenerImpl = listener;
      }
      listener.value = contactActivity;
    } else {
      listener = null;
    }
    if (changed != 0L) {
      this.label.setOnClickListener(listener);
    }
  }

  /**
   * Forwards clicks to the stored activity. c() installs it only after setting value to a non-null
   * activity.
   */
  public static final class OnClickListenerImpl implements View.OnClickListener {
    public ContactActivity value;

    @Override
    public final void onClick(View view) {
      value.onClick(view);
    }
  }
}
