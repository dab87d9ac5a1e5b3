/*
 * Returns a copy of the home screen state holding the given products and subscriptions, with other
 * fields kept.
 */
package tech.belvizo.semester.app.ui

import com.android.billingclient.api.ProductDetails

fun billingStateUpdate(
    state: HomeScreenState,
    products: List<ProductDetails>,
    subs: List<ProductDetails>
): HomeScreenState {
    return state.copy(
        products = products,
        subscriptions = subs
    )
}
