package app.cards;

import app.account.AccountViewModel;
import app.account.screen.AccountScreenKt;
import app.ui.actions2.MemoryScreenKt;

import com.zaltevio.interactives.memory.MemoryActivity;

import f1.j3_2;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

/**
 * One class serves two callbacks, chosen by kind. Kind 0 draws the memory screen for a
 * MemoryActivity. Any other kind draws the account screen for an AccountViewModel.
 */
public final class MemoryRoundHandler implements fp.p_2 {
    public final int kind;
    public final Object target;

    public MemoryRoundHandler(MemoryActivity target) {
        this.kind = 0;
        this.target = target;
    }

    public MemoryRoundHandler(AccountViewModel target, int i) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int i = 0;
        int i2 = 1;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) o;
                // The second argument is an int of flags. Content is drawn only when composer.B
                // accepts its low bits; otherwise composer.v() runs instead.
                i = ((Integer) o2).intValue();
                i2 = MemoryActivity.$stable;
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    MemoryScreenKt.drawScreen(((MemoryActivity) this.target).getViewModel(), composer, 0);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            default:
                Composer p0 = (Composer) o;
                ((Integer) o2).intValue();
                // The flags argument is unboxed but ignored. The account screen always gets
                // j3_2.a(1).
                AccountScreenKt.AccountScreen((AccountViewModel) this.target, p0, j3_2.a(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
