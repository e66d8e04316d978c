package com.jalromex.sleepstories.data.filters;

/**
 * Passes the stream's Throwable and the stored supplier to onLoadDataError. Input that is not a
 * Throwable throws ClassCastException.
 */
public final class ProfileIconsErrorHandler implements fp.l {
    public final ProfileIconsCachingRepository repository;
    public final fp.a_2 supplier;

    public ProfileIconsErrorHandler(ProfileIconsCachingRepository profileIconsCachingRepository, fp.a_2 function0) {
        this.repository = profileIconsCachingRepository;
        this.supplier = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        fp.a_2 function0 = this.supplier;
        Throwable error = (Throwable) obj;
        return ProfileIconsCachingRepository.onLoadDataError(this.repository, function0, error);
    }
}
