package com.jalromex.sleepstories.data.content;

import com.jalromex.sleepstories.data.model.MoshiDownload;

/**
 * The argument must be a MoshiDownload, and the result comes from isDownloadFinished.
 */
public final class MoshiDownloadMapper implements fp.l {
    @Override
    public final Object invoke(Object obj) {
        return ContentCombinedRepository.isDownloadFinished((MoshiDownload) obj);
    }
}
