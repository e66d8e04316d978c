package app.interactive;

import com.jalromex.sleepstories.data.DataCacheManager;
import com.jalromex.sleepstories.data.filters.ProfileIconsCachingRepository;
import com.jalromex.sleepstories.data.filters.ProfileIconsErrorHandler;

/**
 * kind 0 and default both need a SwitchFunction1 target; kind 1 needs a ProfileIconsErrorHandler.
 */
public final class SwitchConsumer2 implements sn.g_2 {
    public final int kind;
    public final Object target;

    public SwitchConsumer2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // sn.g_2
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((SwitchFunction1) this.target).invoke(obj);
                return;
            case 1:
                ProfileIconsCachingRepository.handleProfileIconsError((ProfileIconsErrorHandler) this.target, obj);
                return;
            default:
                DataCacheManager.invokeMarkStaleStep((SwitchFunction1) this.target, obj);
                return;
        }
    }
}
