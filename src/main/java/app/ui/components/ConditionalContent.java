package app.ui.components;

import app.ui.compose.MainComposables;

import kotlin.Unit;

public final class ConditionalContent implements fp.p_2 {
    public final boolean $expanded;
    public final fp.a_2 $onDismissRequest;
    public final fp.l $onSelect;

    public ConditionalContent(boolean expanded, fp.a_2 onDismissRequest, fp.l onSelect) {
        $expanded = expanded;
        $onDismissRequest = onDismissRequest;
        $onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        f1.q_2 composer = (f1.q_2) composerArg;
        int changed = (Integer) changedArg;
        if (composer.B(changed & 1, (changed & 3) != 2)) {
            // Remembered text state, starting empty.
            Object remembered = composer.g();
            // A new state is created only when f1.q_2.a_2.a comes back. After that the stored
            // object is reused, so the text is kept.
            if (remembered == f1.q_2.a_2.a) {
                remembered = f1.r4_2.h("");
                composer.E(remembered);
            }
            f1.b2_2 textState = (f1.b2_2) remembered;
            // The same textState instance is handed to ExpandableSelectorContent on every pass.
            MainComposables.renderThemeOverlay(n1.j_2.b(1355985641,
                    new ExpandableSelectorContent($expanded, textState, $onDismissRequest, $onSelect), composer),
                    composer, 6);
        } else {
            composer.v();
        }
        return Unit.INSTANCE;
    }
}
