/*
 * Tracks whether the default network has internet access and exposes this as a StateFlow. The
 * constructor registers this instance as the default-network callback and then seeds the state
 * from a one-off check. After that, the system callbacks overwrite it as conditions change.
 * Callers must call close to unregister the callback.
 */
package tech.belvizo.semester.core.domain.usecases

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tech.belvizo.semester.core.domain.usecases.ConnectionState.Available
import tech.belvizo.semester.core.domain.usecases.ConnectionState.Unavailable

class GetNetworkStatusUseCase(context: Context): NetworkCallback(), AutoCloseable {
    val networkState: StateFlow<ConnectionState>
    /**
     * Starts as Available, and the check in init replaces it; tryEmit on a MutableStateFlow never
     * suspends.
     */
    private val mNetworkState = MutableStateFlow<ConnectionState>(Available)
    private var connectivityManager: ConnectivityManager

    init {
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        networkState = mNetworkState
        connectivityManager.registerDefaultNetworkCallback(this)
        // This runs after registration, so if a callback has already fired, this snapshot
        // overwrites its value.
        mNetworkState.tryEmit(context.getCurrentConnectivityStatus())
    }
    override fun close() {
        connectivityManager.unregisterNetworkCallback(this)
    }

    /**
     * The state can flip without onLost, for example when a connected network drops the internet
     * capability, which emits Unavailable.
     */
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        if (networkCapabilities.hasCapability(NET_CAPABILITY_INTERNET)) {
            mNetworkState.tryEmit(Available)
        }
        else {
            mNetworkState.tryEmit(Unavailable)
        }

        super.onCapabilitiesChanged(network, networkCapabilities)
    }

    override fun onAvailable(network: Network) {
        mNetworkState.tryEmit(Available)

        super.onAvailable(network)
    }

    override fun onLost(network: Network) {
        mNetworkState.tryEmit(Unavailable)

        super.onLost(network)
    }
}
