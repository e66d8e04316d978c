package app.interactive;

import com.jalromex.sleepstories.data.profiles.AllProfilesCachingRepository;
import com.jalromex.sleepstories.data.profiles.ProfileActionHandler;

/**
 * Routes a value by kind: 0 to a ResultHandler, any other kind to AllProfilesCachingRepository
 * with a ProfileActionHandler target.
 */
public final class SwitchConsumer implements sn.g_2 {
    public final int kind;
    public final Object target;

    public SwitchConsumer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // sn.g_2
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((ResultHandler) this.target).invoke(obj);
                return;
            default:
                AllProfilesCachingRepository.invokeLoadCallback((ProfileActionHandler) this.target, obj);
                return;
        }
    }
}
