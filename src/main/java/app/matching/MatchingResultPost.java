/*
 * A no-argument callback that writes a fixed value into the result state and then calls the
 * four-argument submit function. It passes the item list, the current text and two integer
 * coordinates built from six float states.
 */
package app.matching;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class MatchingResultPost implements Function0 {
    public final Function4 submit;
    public final ArrayList items;
    public final MutableState resultState;
    public final MutableState text;
    public final MutableFloatState baseX;
    public final MutableFloatState baseY;
    public final MutableFloatState width;
    public final MutableFloatState offsetX;
    public final MutableFloatState offsetY;
    public final MutableFloatState height;

    public MatchingResultPost(Function4 submit, ArrayList arrayList, MutableState mutableState, MutableState mutableState2, MutableFloatState floatState, MutableFloatState floatState2, MutableFloatState floatState3, MutableFloatState floatState4, MutableFloatState floatState5, MutableFloatState floatState6) {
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
        // The result state is written before submit is called.
        this.resultState.setValue(to.w_2.a);
        String value = (String) this.text.getValue();
        // The first coordinate is baseX plus half of baseY plus width, truncated to int. For
        // example, if these read 100, 40 and 30, the sum is 100 + 20 + 30 = 150.
        float value2 = this.baseX.m() + (this.baseY.m() / 2.0f);
        float value3 = this.width.m();
        float value4 = this.offsetX.m();
        // The second coordinate is offsetX plus half of offsetY plus height, truncated only at the
        // end. For example, 10.6, 5 and 4 give 10.6 + 2.5 + 4 = 17.1, which is sent as 17.
        float value5 = (this.offsetY.m() / 2.0f) + value4;
        this.submit.invoke(this.items, value, Integer.valueOf((int) (value3 + value2)), Integer.valueOf((int) (this.height.m() + value5)));
        return Unit.INSTANCE;
    }
}
