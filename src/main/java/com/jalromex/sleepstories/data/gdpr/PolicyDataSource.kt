/*
 * Reads and writes the stored consent dialog state from which PolicyRegulationManager picks an
 * analytics configuration.
 */
package com.jalromex.sleepstories.data.gdpr

import com.jalromex.sleepstories.data.model.GDPRDialogState

interface PolicyDataSource {
    fun savePolicyState(policyState: GDPRDialogState)
    fun getPolicyState(): GDPRDialogState
}
