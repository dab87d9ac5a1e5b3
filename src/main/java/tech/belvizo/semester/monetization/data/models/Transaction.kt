/*
 * Records one coins or subscription purchase with its store token, text price and optional
 * receipt.
 */
package tech.belvizo.semester.monetization.data.models

import tech.belvizo.semester.utils.Utils

data class Transaction(
    val id: String = Utils.autoId(),
    val productInfo: String = "",
    val purchaseToken: String = "",
    val userId: String = "",
    val quantity: Int = 1,
    val purchaseDate: Long = System.currentTimeMillis(),
    val amount: String = "",
    val currency: String = "",
    val productType: ProductType = ProductType.COINS,
    val coinsPurchased: Int = 0,
    val receiptData: String? = null,
) {
    enum class ProductType {
        SUBSCRIPTION,
        COINS
    }
}
