package app.matching;

import f1.b2_2;
import f1.y1_2;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Same as MatchingResultSubmit except offsetX is not cut to an int first, so its fraction carries
 * into the final cast.
 */
public final class MatchingResultPost implements fp.a_2 {
    public final fp.r_2 submit;
    public final ArrayList items;
    public final b2_2 resultState;
    public final b2_2 text;
    public final y1_2 baseX;
    public final y1_2 baseY;
    public final y1_2 width;
    public final y1_2 offsetX;
    public final y1_2 offsetY;
    public final y1_2 height;

    public MatchingResultPost(fp.r_2 submit, ArrayList arrayList, b2_2 mutableState, b2_2 mutableState2, y1_2 floatState, y1_2 floatState2, y1_2 floatState3, y1_2 floatState4, y1_2 floatState5, y1_2 floatState6) {
        this.submit = submit;
        this.items = arrayList;
        this.resultState = mutableState;
        this.text = mutableState2;
        this.baseX = floatState;
        this.baseY = floatState2;
        this.width = floatState3;
        this.offsetX = floatState4;
        this.offsetY = floatState5;
        this.height = floatState6;
    }

    @Override
    public final Object invoke() {
        this.resultState.setValue(to.w_2.a);
        String value = (String) this.text.getValue();
        // baseX 100, baseY 40 and width 10 give x 130. offsetX 12.7, offsetY 20 and height 5 give
        // y (int) 27.7 = 27.
        float value2 = this.baseX.m() + (this.baseY.m() / 2.0f);
        float value3 = this.width.m();
        float value4 = this.offsetX.m();
        float value5 = (this.offsetY.m() / 2.0f) + value4;
        this.submit.i(this.items, value, Integer.valueOf((int) (value3 + value2)), Integer.valueOf((int) (this.height.m() + value5)));
        return Unit.INSTANCE;
    }
}
