package app.player

import kotlinx.coroutines.flow.StateFlow

/**
 * The Cast connection state the player reads; CastDataSource is the implementation, registered as
 * a factory in BillingReviewModuleLambda.
 */
interface CastStateSource {
    fun getConnectionState(): StateFlow<CastConnectionState>

    fun startListening()

    fun stopListening()
}
