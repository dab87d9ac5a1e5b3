package tech.belvizo.semester.app.ui

import N5.k
import tech.belvizo.semester.core.domain.models.AppSettings

suspend fun AppViewModel.loadBillingProducts(
    appSettings: AppSettings,
) {
    val products: List<k> = googlePlayBilling.getProducts(appSettings)
    val subs: List<k> = googlePlayBilling.getSubscriptions(appSettings)

    // One state update carries both lists, so they never appear separately.
    updateState { billingStateUpdate(it, products, subs) }
    googlePlayBilling.queryPendingPurchases()
}
