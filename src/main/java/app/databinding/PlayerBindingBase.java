/*
 * Base for the player binding. It keeps seven views and two included bindings handed in by the
 * subclass, plus three bound variables: view model, title text and load state. The subclass
 * implements their abstract setters by storing the value and marking it for the next binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jalromex.sleepstories.shared.ui.PlayPauseComponent;
import com.jalromex.sleepstories.shared.ui.reusable.GradientTextView;

import app.ui2.LoadState;
import ui.breathing.BreathingViewModel;
import androidx.databinding.DataBindingComponent;

public abstract class PlayerBindingBase extends k5.e_2 {

    public final ButtonBinding errorRetry;

    public final ComposeView overlayCompose;

    public final ConstraintLayout controls;

    public final LottieAnimationView loadingAnimation;

    public final View overlay;

    public final PlayPauseComponent playPause;

    public final ClickableRowBaseBinding subscribeButton;

    public final ImageView thumbnail;

    public final GradientTextView titleView;

    public PlayerBindingBase(DataBindingComponent bindingComponent,
            View root,
            LottieAnimationView loadingAnimation,
            ButtonBinding errorRetry,
            ComposeView overlayCompose,
            ImageView thumbnail,
            View overlay,
            PlayPauseComponent playPause,
            ConstraintLayout controls,
            ClickableRowBaseBinding subscribeButton,
            GradientTextView titleView) {
        super(bindingComponent, root, 2);
        this.loadingAnimation = loadingAnimation;
        this.errorRetry = errorRetry;
        this.overlayCompose = overlayCompose;
        this.thumbnail = thumbnail;
        this.overlay = overlay;
        this.playPause = playPause;
        this.controls = controls;
        this.subscribeButton = subscribeButton;
        this.titleView = titleView;
    }

    /**
     * Read at click time by PlayerBinding.onClick; while it is null, every click is a no-op.
     */
    public BreathingViewModel viewModel;

    public String titleText;

    /**
     * May be null, in which case PlayerBinding treats it as neither LOADING, ERROR nor DONE.
     */
    public LoadState state;

    public abstract void setViewModel(BreathingViewModel viewModel);

    public abstract void setTitle(String titleText);

    public abstract void setState(LoadState state);

}
