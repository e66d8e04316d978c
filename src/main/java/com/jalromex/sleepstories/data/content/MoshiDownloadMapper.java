/*
 * Casts each argument to MoshiDownload and returns ContentCombinedRepository.isDownloadFinished
 * for it, boxed as an Object.
 */
package com.jalromex.sleepstories.data.content;

import com.jalromex.sleepstories.data.model.MoshiDownload;
import kotlin.jvm.functions.Function1;

public final class MoshiDownloadMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ContentCombinedRepository.isDownloadFinished((MoshiDownload) obj);
    }
}
