/*
 * Stores the latest received coin amount in home screen state, replacing any earlier value.
 */
package tech.belvizo.semester.app.ui

fun onCoinsReceivedStateUpdate(state: HomeScreenState, coins: Int): HomeScreenState {
    return state.copy(
        coinsReceived = coins
    )
}
