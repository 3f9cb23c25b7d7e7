/*
 * Classifies network failures by their exception type and checks whether the device currently has
 * an active network.
 */
package com.lordarex.zenvotia3.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import com.lordarex.zenvotia3.utils.isMarshmallow

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Each classifier matches its exception type or any subclass of it; a ConnectException counts as a
 * server failure rather than the device being offline.
 */
val Throwable.isOfflineException: Boolean
    get() = this is UnknownHostException

val Throwable.isTimeoutException: Boolean
    get() = this is SocketTimeoutException

val Throwable.isServerException: Boolean
    get() = this is ConnectException

/**
 * Returns false when there is no active network or it has no capabilities; otherwise it returns
 * true only for Wi-Fi, cellular, Ethernet or Bluetooth transports, so a VPN-only network reports
 * false. It checks the transport, not whether the internet is actually reachable.
 */
fun Context.isConnectivityAvailable(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return if (isMarshmallow()) {
        val network = cm.activeNetwork ?: return false
        val actNw = cm.getNetworkCapabilities(network) ?: return false
        actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                || actNw.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
    } else {
        // When isMarshmallow() is false, this relies on the older NetworkInfo connection state
        // instead.
        val activeNetwork = cm.activeNetworkInfo ?: return false
        activeNetwork.isConnected
    }
}
