package tech.belvizo.semester.app.ui

import N5.k

/**
 * Replaces both lists outright, so an empty list clears that section.
 */
fun billingStateUpdate(
    state: HomeScreenState,
    products: List<k>,
    subs: List<k>
): HomeScreenState {
    return state.copy(
        products = products,
        subscriptions = subs
    )
}
