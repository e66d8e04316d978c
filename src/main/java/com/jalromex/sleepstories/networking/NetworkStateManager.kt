/*
 * Tracks whether the default network is validated and reports it as a Boolean stream. init
 * registers this callback once and checks immediately, and dispose unregisters it. Every callback
 * re-reads the active network's capabilities and pushes the result into isOnlineSubject. The
 * trackingNetworkState flag keeps repeated init or dispose calls from registering or unregistering
 * twice.
 */
package com.jalromex.sleepstories.networking

import on.a

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import io.reactivex.rxjava3.core.Observable

import oo.a_2
import timber.log.Timber

class NetworkStateManager(private val connectivityManager: ConnectivityManager) : ConnectivityManager.NetworkCallback() {

    private val isOnlineSubject = a_2<Boolean>()
    private val tag = "NetworkStateTracker"

    private var receivedCapabilitiesChange = false
    private var networkValidated = false
    private var trackingNetworkState = false

    fun dispose() {
        if (trackingNetworkState) {
            connectivityManager.unregisterNetworkCallback(this)
            trackingNetworkState = false
        }
    }

    fun init() {
        if (!trackingNetworkState) {
            connectivityManager.registerDefaultNetworkCallback(this)
            trackingNetworkState = true
            checkNetworkRequirements()
        }
    }

    /**
     * Repeats are dropped, so true, true, false reaches observers as true, false.
     */
    fun observeOnlineState(): Observable<Boolean> = isOnlineSubject.distinctUntilChanged()

    override fun onAvailable(network: Network) {
        Timber.tag(tag)
        Timber.d("onNetworkAvailable")
        checkNetworkRequirements()
    }

    override fun onLost(network: Network) {
        Timber.tag(tag)
        Timber.d("onNetworkLost")
        checkNetworkRequirements()
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        Timber.tag(tag)
        Timber.d("onCapabilitiesChanged")
        val validated =
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The first change always checks. After that, a flip in the validated flag checks, an
        // unchanged validated network checks again, and an unchanged unvalidated one does nothing.
        // The sequence false, false, true, true gives checks on the first, third and fourth calls.
        when {
            !receivedCapabilitiesChange -> {
                receivedCapabilitiesChange = true
                networkValidated = validated
                checkNetworkRequirements()
            }
            networkValidated != validated -> {
                networkValidated = validated
                checkNetworkRequirements()
            }
            validated -> { checkNetworkRequirements() }
        }
    }

    override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
        Timber.tag(tag)
        Timber.d("onBlockedChanged %b", blocked)
        if (!blocked) {
            checkNetworkRequirements()
        }
    }

    /**
     * It reads connectivityManager.activeNetwork at call time, not the network passed to the
     * callback, and missing capabilities count as offline.
     */
    private fun checkNetworkRequirements() {
        val activeNetwork = connectivityManager.activeNetwork
        try {
            val capability = connectivityManager.getNetworkCapabilities(activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            Timber.tag(tag)
            Timber.d("Network valid %b", capability)
            isOnlineSubject.onNext(capability ?: false)
        } catch (e: SecurityException) {
            isOnlineSubject.onNext(true)
            Timber.tag(tag)
            Timber.e(e)
        }
    }
}
