package com.jalromex.sleepstories.media.service

import d7.e_2
import d7.g_2
import d7.k_2

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class MoshiDownloadService : k_2(), KoinComponent {

    private val tag = "MoshiDownloadService"

    private val downloadManager: g_2 by inject()
    /**
     * This dependency is resolved under the "download_manager" qualifier, so it must be registered
     * with that exact name.
     */
    private val downloadCache: e_2 by inject(named("download_manager"))
}
