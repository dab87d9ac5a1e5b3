/*
 * Lays out billing products as a two-column grid of coin package cards. It derives a per-coin
 * reference price from the first product and shows every package's real price against that
 * reference. Each product's name is parsed as its coin count. Tapping a card passes that product
 * back through onPurchase.
 */
package tech.belvizo.semester.monetization.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.android.billingclient.api.ProductDetails
import tech.belvizo.semester.utils.toDecimalPlaces

@Composable
fun CoinPackagesGrid(
    products: List<ProductDetails>,
    onPurchase: (ProductDetails) -> Unit
) {
    // The first product's price per coin serves as the reference for discounts
    val baseProduct = products.firstOrNull()
    val baseCoins = baseProduct?.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L
    // Every product name must parse as an integer coin count, and the first must be non-zero
    // because it divides the base price.
    val baseQuantity = baseProduct?.name?.toInt() ?: 1
    // This is integer division in micros: for example, 1_990_000 for 100 coins gives 19_900 per
    // coin.
    val tokenPrice = baseCoins / baseQuantity
    // One currency code, taken from the first product, labels every card.
    val currency = baseProduct?.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: ""

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 32.dp),
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 16.dp,
            end = 16.dp,
            bottom = 16.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        items(products) { product ->
            val actualPrice = product.name.toInt() * tokenPrice / 1_000_000f
            val price = (product.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L) / 1_000_000f
            // For example, 500 coins at 7_990_000 micros gives actualPrice 9.95 and price 7.99, so
            // off is about 19.7 and is shown as 19%.
            val off = (((actualPrice - price) * 100) / actualPrice).toFloat()

            val quantity = product.name
            val price2dp = price.toDecimalPlaces(1)
            val actualPrice2dp = actualPrice.toDecimalPlaces(1)
            val discount = "Save  up to ${off.toInt()}% "

            CoinPackageCard(
                title = quantity,
                price = price2dp,
                actualPrice = actualPrice2dp,
                currency = currency,
                discount = discount,
                onClick = { onPurchase(product) },
            )
        }
    }
}
