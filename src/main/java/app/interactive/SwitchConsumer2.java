package app.interactive;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Both kinds need a SwitchFunction1 target. (The profile-icons error consumer that was merged in as
 * kind 1 is taken out: ProfileIconsCachingRepository now builds its own.)
 */
public final class SwitchConsumer2 implements Consumer {
    public final int kind;
    public final Object target;

    public SwitchConsumer2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((SwitchFunction1) this.target).invoke(obj);
                return;
            default:
                ((SwitchFunction1) this.target).invoke(obj);
                return;
        }
    }
}
