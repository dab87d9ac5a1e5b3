/*
 * Static entry point that forwards a billing result to
 * GooglePlayBillingUseCase$onPurchasesUpdated$1$1.handleBillingResult.
 */
package tech.belvizo.semester.monetization.domain.usecases;

public final class PurchasesUpdatedKt {
	public static void forwardPurchasesUpdated(com.android.billingclient.api.a_2 billingResult) {
		GooglePlayBillingUseCase$onPurchasesUpdated$1$1.handleBillingResult(billingResult);
	}
}
