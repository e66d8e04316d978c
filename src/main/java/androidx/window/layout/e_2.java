package androidx.window.layout;

import a2.OffsetValue;

import app.intro.IntroAction;

import app.intro.IntroViewModel;

import com.jalromex.sleepstories.ui.intro.IntroViewData;

import f1.MutableOffsetState;

import i0.LayoutStateHolder;

import fp.Function0;

import kotlin.Unit;

public final class e_2
implements Function0 {
    public final int a;
    public final Object b;

    public e_2(int n, Object object) {
        this.a = n;
        this.b = object;
    }

    @Override
    public final Object invoke() {
        // Branch 0 goes to the provider, 1 handles a retry, 2 computes scroll range, and any other
        // value copies the offset.
        switch (this.a) {
            default: {
                MutableOffsetState mutableOffsetState = (MutableOffsetState)this.b;
                long packedValue = ((OffsetValue)mutableOffsetState.getValue()).packedValue;
                return new OffsetValue(packedValue);
            }
            case 2: {
                LayoutStateHolder layoutStateHolder = (LayoutStateHolder)this.b;
                // The result is not clamped: total 1200 and viewport 800 give 400.0, while a
                // viewport larger than the content gives a negative value.
                return (float)(layoutStateHolder.layoutInfo.getTotalSize() - layoutStateHolder.layoutInfo.getViewportSize());
            }
            case 1: {
                IntroViewModel introViewModel = (IntroViewModel)this.b;
                IntroViewData introViewData = (IntroViewData)introViewModel.uiState.getValue();
                int n;
                IntroAction introAction = introViewData.getRetryAction();
                // A missing retry action maps to -1, which matches neither branch below.
                n = introAction == null ? -1 : IntroViewModel.StateOrdinalMap.retryActionMap[introAction.ordinal()];
                // A mapped value of 1 resets the cache and reloads, 2 starts sign-up, and anything
                // else does nothing.
                if (n != 1) {
                    if (n == 2) {
                        introViewModel.onSignUpClicked();
                    }
                } else {
                    introViewModel.dataCacheManager.reset();
                    introViewModel.retryCacheLoad();
                }
                // The error state is cleared whichever branch ran, including when there was no
                // retry action.
                introViewModel.clearErrorState();
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 0: 
        }
        return SafeWindowLayoutComponentProvider.a((SafeWindowLayoutComponentProvider)this.b);
    }
}
