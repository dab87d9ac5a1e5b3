/*
 * Provides a one-off connectivity check and a Compose composition local for internet availability.
 */
@file:JvmName("GetNetworkStatusUseCaseKt")

package tech.belvizo.semester.core.domain.usecases

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import androidx.compose.runtime.compositionLocalOf

/**
 * Checks every network, not only the default one. Any network with the internet capability gives
 * Available, and null capabilities count as none.
 */
fun Context.getCurrentConnectivityStatus(): ConnectionState {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val hasInternet = connectivityManager.allNetworks.any {
        connectivityManager.getNetworkCapabilities(it)?.hasCapability(NET_CAPABILITY_INTERNET) == true
    }
    return if (hasInternet) ConnectionState.Available else ConnectionState.Unavailable
}

/**
 * Providers override this value; the default of true applies where none is provided.
 */
val LocalHasInternet = compositionLocalOf { true }
