package app.interactive;

import cache.CacheReadyCheck;

import com.jalromex.sleepstories.data.DataCacheManager;
import com.jalromex.sleepstories.data.filters.ProfileIconsCachingRepository;
import com.jalromex.sleepstories.data.filters.ProfileIconsResultHandler;

/**
 * One target serves three interfaces; the method called decides how target is cast, so it must
 * suit the caller.
 */
public final class ConsumerLambda implements sn.g_2, sn.o_2, xd.i_2 {
    public final int kind;
    public final Object target;

    public ConsumerLambda(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // sn.g_2
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((LandingStateUpdater) this.target).invoke(obj);
                return;
            default:
                ProfileIconsCachingRepository.handleProfileIcons((ProfileIconsResultHandler) this.target, obj);
                return;
        }
    }

    @Override // sn.o_2
    public Object apply(Object obj) {
        return DataCacheManager.invokeCacheReadyCheck((CacheReadyCheck) this.target, obj);
    }

    @Override // xd.i_2
    public xd.j_2 h(Object obj) {
        com.google.firebase.remoteconfig.internal.c_2.a_2 response = (com.google.firebase.remoteconfig.internal.c_2.a_2) this.target;
        return xd.m_2.e(response);
    }
}
