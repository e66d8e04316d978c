package app.ui.components;

import kotlin.Unit;

public final class SliderValueLambda implements fp.l {
    public final f1.y1_2 sliderState;
    public final f1.b2_2 visibleState;

    public SliderValueLambda(f1.y1_2 sliderState, f1.b2_2 visibleState) {
        this.sliderState = sliderState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object value) {
        invoke(((Float) value).floatValue());
        return Unit.INSTANCE;
    }

    /**
     * The slider value is set first. Then visibleState becomes TRUE on every call, even when the
     * value is unchanged.
     */
    public final void invoke(float value) {
        this.sliderState.j(value);
        this.visibleState.setValue(Boolean.TRUE);
    }
}
