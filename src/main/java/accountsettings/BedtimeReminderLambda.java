package accountsettings;

import f1.j3_2;
import f1.q_2;

import fp.p_2;

import kotlin.Unit;

import u1.j_2;

public final class BedtimeReminderLambda implements p_2 {
    public final j_2 state2;
    public final SubSettingsRowData handler;

    /**
     * The int argument is not stored. invoke ignores p2 and always passes j3_2.a(1).
     */
    public BedtimeReminderLambda(j_2 state2, SubSettingsRowData handler, int i) {
        this.state2 = state2;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SettingsItemKt.SettingsItem(this.state2, this.handler, (q_2) p1, j3_2.a(1));
        return Unit.INSTANCE;
    }
}
