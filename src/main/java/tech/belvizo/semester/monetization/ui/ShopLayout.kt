/*
 * Renders the token shop as one scrolling column: a header, a free-token rewards section, and then
 * either a purchasable package grid or, when no billing products are present, an empty-bag
 * fallback with an animation and a reload message. Product and reward clicks are forwarded to the
 * caller's callbacks, so the layout keeps no state beyond its scroll position.
 */
package tech.belvizo.semester.monetization.ui

import com.android.billingclient.api.ProductDetails
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.monetization.data.models.RewardItem
import tech.belvizo.semester.monetization.ui.components.CoinPackagesGrid
import tech.belvizo.semester.monetization.ui.components.CoinRewardsSection
import tech.belvizo.semester.monetization.ui.components.ShopHeaderSection

/**
 * Remote animation source, handed to LottieView as its url.
 */
private const val EMPTY_BAG_DATA =
    "https://firebasestorage.googleapis.com/v0/b/example-bucket.example/o/Assets%2FEmpty%20Bag.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

/**
 * Fallback shown under the packages title whenever the product list is empty; it takes no input.
 */
@Composable
fun EmptyShoppingBag() {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        LottieView(
            modifier = Modifier.size(200.dp),
            url = EMPTY_BAG_DATA
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = "Could not load the packages. Reload the page to continue shopping, and if the issue persists, please restart the app",
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth().alpha(0.6f))
        Spacer(modifier = Modifier.size(32.dp))
    }
}

/**
 * Plain Text with 16dp side and 8dp vertical padding; no typography style is applied, unlike the
 * fallback message.
 */
@Composable
private fun SectionTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    )
}

@Composable
fun ShopLayout(
    products: List<ProductDetails>,
    onProductClick: (ProductDetails) -> Unit,
    navController: NavController? = null,
    highlightFreeCoins: Boolean = false,
    tutorsAndActions: List<Any> = emptyList(),
    rewards: List<RewardItem> = emptyList(),
    onRewardClick: (RewardItem) -> Unit = {}
) {
    // Scroll is applied before heightIn, so the scrolled content itself is capped at 5000dp tall,
    // not the visible viewport.
    Column(
        modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState()).heightIn(max = 5000.dp)
    ) {
        // The currency comes from the first product only and falls back to an empty string, so an
        // empty list yields the heading "Token Packages ()".
        val countName =
            products.firstOrNull()?.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: ""

        // The nullable navController is passed through unchanged as the header's close target.
        ShopHeaderSection(tutorsAndActions = tutorsAndActions, onClose = navController)
        Spacer(modifier = Modifier.padding(8.dp))
        SectionTitle(title = "Free Tokens")
        CoinRewardsSection(
            list = rewards,
            highlightFreeCoins = highlightFreeCoins,
            onRewardClick = onRewardClick,
        )
        SectionTitle(title = "Token Packages ($countName)")
        // Empty products show EmptyShoppingBag in place of the grid, so the section never renders
        // blank.
        if (products.isNotEmpty() ) {
            CoinPackagesGrid(
                products = products,
                onPurchase = onProductClick
            )
        } else {
            EmptyShoppingBag()
        }
    }
}
