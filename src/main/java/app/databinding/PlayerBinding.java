/*
 * Binds the breathing player screen from three variables: a BreathingViewModel, a title string and
 * a LoadState. Each setter stores its value and marks one bit, and c() turns the marked bits into
 * view visibility, title text and click wiring. Four ClickCallback objects route clicks on the
 * loading animation, thumbnail, play-pause control and subscribe button back to onClick with ids 1
 * to 4, which acts on whatever view model is set at click time. The two included bindings,
 * errorRetry and subscribeButton, are invalidated, checked and run together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.shared.ui.PlayPauseComponent;
import com.jalromex.sleepstories.shared.ui.reusable.GradientTextView;

import app.ui2.LoadState;
import callback.ClickCallback;
import kotlin.Unit;
import ui.breathing.BreathingViewModel;
import ui.components.VisibilityBindingAdapters;
import androidx.databinding.DataBindingComponent;

public final class PlayerBinding extends PlayerBindingBase implements ClickCallback.Listener {

    public static final k5.e_2.c_2 sIncludes;

    public static final SparseIntArray sViewIds;

    static {
        // Slot 0 lists slot 7 with the error-retry layout, and slot 4 lists slot 8 with the
        // subscribe-button layout. Slots 7 and 8 are where the constructor reads errorRetry and
        // subscribeButton.
        sIncludes = new k5.e_2.c_2(10);
        sIncludes.a(0,
                new int[]{7},
                new int[]{R.layout.view_error_retry},
                new String[]{"view_error_retry"});
        sIncludes.a(4,
                new int[]{8},
                new int[]{R.layout.item_subscribe_button},
                new String[]{"item_subscribe_button"});
        sViewIds = new SparseIntArray();
        // The overlay view sits in slot 9, which the constructor reads as the overlay field.
        sViewIds.put(R.id.overlay, 9);
    }

    public final ClickCallback skipListener;

    public final ClickCallback closeListener;

    public final ClickCallback subscribeListener;

    public final ClickCallback playListener;

    /**
     * Bits: 0x4 title, 0x8 view model, 0x10 state, 0x20 full refresh. Every bit stays set until
     * the constructor's h() call sets the field to 0x20.
     */
    public long dirtyFlags = -1L;

    public PlayerBinding(
            DataBindingComponent bindingComponent,
            View root) {
        // Index 9 is the largest slot read below, one under the 10 passed to k5.e_2.j.
        this(bindingComponent, root, k5.e_2.j(bindingComponent, root, 10, sIncludes, sViewIds));
    }

    // The layout's views are mapped once and picked from the array by index.
    private PlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root,
                (LottieAnimationView) bindings[1],
                (ButtonBinding) bindings[7],
                (ComposeView) bindings[2],
                (ImageView) bindings[3],
                (View) bindings[9],
                (PlayPauseComponent) bindings[5],
                (ConstraintLayout) bindings[4],
                (ClickableRowBaseBinding) bindings[8],
                (GradientTextView) bindings[6]);
        this.loadingAnimation.setTag(null);
        // Both included bindings get this binding as their containing binding, and the null checks
        // guard against either slot being null.
        if (this.errorRetry != null) {
            this.errorRetry.mContainingBinding = this;
        }
        this.overlayCompose.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.thumbnail.setTag(null);
        this.playPause.setTag(null);
        this.controls.setTag(null);
        if (this.subscribeButton != null) {
            this.subscribeButton.mContainingBinding = this;
        }
        this.titleView.setTag(null);
        n(root);
        // These ids are the receiverId values that onClick switches on, as wired in c(): 1 loading
        // animation, 2 thumbnail, 3 play-pause, 4 subscribe button. They are created before h() so
        // they exist when a pass under bit 0x20 attaches them.
        skipListener = new ClickCallback(this, 3);
        closeListener = new ClickCallback(this, 4);
        subscribeListener = new ClickCallback(this, 2);
        playListener = new ClickCallback(this, 1);
        h();
    }

    @Override
    public final void onClick(View v, int receiverId) {
        switch (receiverId) {
            case 1: {
                // Id 1 (loading animation) only schedules a reset.
                final BreathingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.scheduleReset();
                }
                break;
            }
            case 2: {
                // Id 2 (thumbnail) hands Unit.INSTANCE to the pause and stop-animation events. It
                // then disposes the progress subscription if there is one and clears the field, so
                // a later click finds null and does not dispose it again.
                final BreathingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.pauseEvent.i(Unit.INSTANCE);
                    viewModel.stopAnimationEvent.i(Unit.INSTANCE);
                    io.reactivex.rxjava3.disposables.Disposable progressSubscription = viewModel.progressSubscription;
                    if (progressSubscription != null) {
                        progressSubscription.dispose();
                    }
                    viewModel.progressSubscription = null;
                }
                break;
            }
            case 3: {
                final BreathingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Id 3 (play-pause) schedules a reset when none is pending. With a reset
                    // pending and no playback awaited, it schedules a reset and calls
                    // transitionTo(null). When resetPending and awaitingPlayback are both true,
                    // the click does nothing.
                    if (!viewModel.resetPending) {
                        viewModel.scheduleReset();
                    } else {
                        if (!viewModel.awaitingPlayback) {
                            viewModel.scheduleReset();
                            viewModel.transitionTo(null);
                        }
                    }
                }
                break;
            }
            case 4: {
                // Id 4 (subscribe button) hands Unit.INSTANCE to finishEvent.
                final BreathingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.finishEvent.i(Unit.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public final void c() {
        long dirtyFlags = 0;
        // Flags are snapshotted and zeroed under the lock, so bits set by setters during this pass
        // survive for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleText = this.titleText;
        LoadState state = this.state;
        boolean stateLoading = false;

        boolean stateError = false;

        boolean stateReGrabStateError = false;

        boolean stateDone = false;

        // The mask 0x30 means the state changed or a full refresh is marked. A null state makes
        // every equality false, so only the loading animation and title stay visible, since
        // stateReGrabStateError is true for anything but ERROR.
        if ((dirtyFlags & 0x30L) != 0) {

            stateLoading = state == LoadState.LOADING;
            stateError = state == LoadState.ERROR;
            stateDone = state == LoadState.DONE;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            stateReGrabStateError = state != LoadState.ERROR;
        }

        // Listeners are attached only on a full refresh (0x20), since the callback objects never
        // change after construction.
        if ((dirtyFlags & 0x20L) != 0) {
            this.loadingAnimation.setOnClickListener(this.playListener);
            this.thumbnail.setOnClickListener(this.subscribeListener);
            this.playPause.setOnClickListener(this.skipListener);
            this.subscribeButton.setClickListener(this.closeListener);
        }
        // Example: ERROR shows only errorRetry's view and hides the loading animation, title,
        // overlay and controls. DONE shows the loading animation, title and controls. LOADING
        // shows the loading animation, title and overlay.
        if ((dirtyFlags & 0x30L) != 0) {

            VisibilityBindingAdapters.setVisible(this.loadingAnimation, stateReGrabStateError);
            VisibilityBindingAdapters.setVisible(this.errorRetry.c, stateError);
            VisibilityBindingAdapters.setVisible(this.overlayCompose, stateLoading);
            VisibilityBindingAdapters.setVisible(this.controls, stateDone);
            VisibilityBindingAdapters.setVisible(this.titleView, stateReGrabStateError);
        }
        // The mask 0x24 covers a title change or a full refresh. setTitle alone leaves 0x4, which
        // fails the 0x30 tests but passes here, so only the text is rewritten. Bit 0x8 from
        // setViewModel matches no mask, because the model is read only in onClick.
        if ((dirtyFlags & 0x24L) != 0) {

            l5.a_2.a(this.titleView, titleText);
        }

        // The included bindings run their own passes after this one, whatever bits were set.
        this.errorRetry.d();
        this.subscribeButton.executePendingBindings();
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending here.
        if (this.errorRetry.g()) {
            return true;
        }
        if (this.subscribeButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Assigning exactly 0x20 drops earlier bits, which is harmless because 0x20 passes
            // every mask in c().
            dirtyFlags = 0x20L;
        }
        this.errorRetry.h();
        this.subscribeButton.invalidateAll();
        l();
    }

    @Override
    public final void setState(LoadState state) {
        // The value is stored before its bit is raised, so a pass that sees bit 0x10 reads the new
        // state.
        this.state = state;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        b();
        l();
    }

    @Override
    public final void setTitle(String titleText) {
        this.titleText = titleText;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        b();
        l();
    }

    @Override
    public final void setViewModel(BreathingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        b();
        l();
    }

}
