/*
 * Sets hasInternet true only for ConnectionState.Available; any other connection state gives
 * false, and other fields are kept.
 */
package tech.belvizo.semester.app.ui

import tech.belvizo.semester.core.domain.usecases.ConnectionState

fun observeNetworkStateUpdate(
    state: HomeScreenState,
    connectionState: ConnectionState
): HomeScreenState {
    val hasNetwork: Boolean = connectionState is ConnectionState.Available

    return state.copy(
        hasInternet = hasNetwork
    )
}
