/*
 * Fetches product and subscription details for the given settings and stores both lists in home
 * screen state.
 */
package tech.belvizo.semester.app.ui

import com.android.billingclient.api.ProductDetails
import tech.belvizo.semester.core.domain.models.AppSettings

suspend fun AppViewModel.loadBillingProducts(
    appSettings: AppSettings,
) {
    val products: List<ProductDetails> = googlePlayBilling.getProducts(appSettings)
    val subs: List<ProductDetails> = googlePlayBilling.getSubscriptions(appSettings)

    updateState { billingStateUpdate(it, products, subs) }
    // Runs after the state update, so the product details are already stored when pending
    // purchases are queried.
    googlePlayBilling.queryPendingPurchases()
}
