/*
 * Finds the bonus lock's views by id once, at construction, for callers to drive directly. The
 * data-binding hooks leave these views untouched.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.ui.StoryUnlockAnimatedView;

import unlock.LockAnimationType;

/** Binding of layout/view_bonus_lock (written: the generated class is found nowhere). */
public class ViewBonusLockBinding extends ViewDataBinding {
    public final StoryUnlockAnimatedView unlockArc;
    public final LottieAnimationView unlockAnimation;
    public final View lockIcon;
    public final View lockLabel;
    public final View arcHead;
    public final View lockBorder;
    private LockAnimationType animationType;

    public ViewBonusLockBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        unlockArc = root.findViewById(R.id.unlock_arc);
        unlockAnimation = root.findViewById(R.id.unlock_animation);
        lockIcon = root.findViewById(R.id.lock_icon);
        lockLabel = root.findViewById(R.id.lock_label);
        arcHead = root.findViewById(R.id.arc_head);
        lockBorder = root.findViewById(R.id.lock_border);
    }

    public void setAnimationType(LockAnimationType animationType) {
        // Only stores the type: nothing reads animationType and no rebind is requested, so setting
        // it changes no view by itself.
        this.animationType = animationType;
    }

    /**
     * Empty, so a rebind touches no view; callers that change the lock's look must use the public
     * view fields.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports no pending work at any time, consistent with the empty executeBindings.
        return false;
    }
}
