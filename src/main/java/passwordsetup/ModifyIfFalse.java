package passwordsetup;

import app.ui.components.TraceHooks;

import layout.h3_2;

import androidx.compose.runtime.Composer;

import fp.q_2;

import androidx.compose.ui.Modifier;

public final class ModifyIfFalse implements q_2 {
    @Override // fp.q_2
    public final Object d(Object obj, Object obj2, Object obj3) {
        Modifier modifyIf = (Modifier) obj;
        Composer composer = (Composer) obj2;
        // Only this key sets it apart from ModifyIfTrue, so either branch yields the same
        // modifier.
        TraceHooks.startTracedGroup((Integer) obj3, modifyIf, "$this$modifyIf", composer, -417494111);
        Modifier modifier = h3_2.p(modifyIf, 356);
        composer.endReplaceGroup();
        return modifier;
    }
}
