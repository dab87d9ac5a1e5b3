/*
 * Renders a full-screen subscription paywall from a list of Play Billing products and reports the
 * chosen product through onSubscribe. A root Box stacks four layers in drawing order: a dimmed
 * header image, a scrollable column with the title, price cards, benefits and renewal note, a
 * floating purchase button, and a close button. One piece of state, selectedProductId, links the
 * layers: tapping a price card sets it, and the purchase button reads it to find the product to
 * pass on. The monthly price is computed once and reused as the reference price on the annual
 * card. Both system back and the close button end the screen through
 * AppEventHandler.completeEvent.
 */
package tech.belvizo.semester.monetization.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.android.billingclient.api.ProductDetails
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.AppEventHandler
import tech.belvizo.semester.app.ui.components.CloseButton
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.app.ui.components.shimmerEffect
import tech.belvizo.semester.app.ui.theme.lightOrange as LightOrange
import tech.belvizo.semester.app.ui.theme.materialTypography as MaterialTypography
import tech.belvizo.semester.app.ui.theme.shapes as Shapes
import tech.belvizo.semester.utils.toDecimalPlaces

@Composable
fun SemesterPaywallContent(
    onSubscribe: (subscription: ProductDetails) -> Unit,
    subscriptions: List<ProductDetails>
) {
    // The selection starts on this fixed id. If no product has that id, no card is highlighted and
    // the purchase button does nothing until a card is tapped. The remember call keeps the value
    // across recompositions.
    var selectedProductId by remember { mutableStateOf("yearly_subscription") }
    val lightOrange = LightOrange

    // The monthly base price is used to show what a year costs when paying monthly
    val monthlySub = subscriptions.find { it.productId.contains("month") }
    // This takes the first offer's first pricing phase in micros. Any missing link yields 0L, so
    // monthlyPrice becomes 0 and the annual card's reference price reads 0.
    val basePlanMonthly = monthlySub?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceAmountMicros ?: 0L
    // Micros are divided into currency units as a Float, so 4_990_000 micros becomes 4.99.
    val monthlyPrice = basePlanMonthly / 1_000_000f

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // This intercepts the system back press while the paywall is composed, so back ends the
        // event just as the close button does.
        BackHandler { AppEventHandler.completeEvent() }

        // Header image whose bottom edge fades out into the gradient
        Box {
            Image(
                painter = painterResource(R.drawable.contour_background),
                contentDescription = "Magical Library",
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(0.6f),
                contentScale = ContentScale.Crop
            )
            // This 64dp strip sits on the header's bottom edge and is painted with the vertical
            // gradient, so the image blends into the content below.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .height(64.dp)
                    .background(paywallVerticalGradient())
            )
        }

        // Declared after the header inside the root Box, this column draws on top of the image
        // rather than below it.
        Column {
            // The background is applied before the padding, so the gradient also covers the 16dp
            // padded margin.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .background(paywallVerticalGradient())
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                LottieView(
                    Modifier.size(150.dp),
                    LottieCompositionSpec.Url("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Assets%2Fglimmering_crown.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN")
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Semester",
                        fontSize = 40.sp,
                        style = MaterialTypography.titleLarge.copy(fontWeight = FontWeight.Thin),
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                    // The background comes before the padding, so the orange rounded shape extends
                    // 8dp and 4dp around the word.
                    Text(
                        text = "Plus",
                        color = Color.Black,
                        fontSize = 40.sp,
                        modifier = Modifier
                            .background(lightOrange, Shapes.medium)
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        style = MaterialTypography.titleLarge.copy(fontWeight = FontWeight.Light),
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = "Unlimited and enhanced access to everything.",
                    fontSize = 16.sp,
                )
                Spacer(modifier = Modifier.height(24.dp))
                // With an empty product list, EmptyShoppingBag takes the place of the price cards.
                if (subscriptions.isNotEmpty()) {
                    Column {
                        Spacer(modifier = Modifier.height(32.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Cards appear in list order. A product without an offer or pricing
                            // phase shows an empty currency code and a price of 0.
                            subscriptions.forEach { subscription ->
                                val priceItem = subscription.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
                                val currencyCode = priceItem?.priceCurrencyCode ?: ""
                                val price = (priceItem?.priceAmountMicros ?: 0L) / 1_000_000f
                                val isSelected = selectedProductId == subscription.productId
                                // Any productId containing "month" counts as monthly. Every other
                                // product is labelled Annual, priced per year, and given the
                                // discount and reference price.
                                val isMonthly = subscription.productId.contains("month")

                                // The selected card gets weight 1.2 against 1 for the others, so
                                // in a row of two cards it takes 1.2 / 2.2 ≈ 55% of the width. On
                                // the annual card, originalPrice is monthlyPrice × 12, so 4.99
                                // becomes 59.88, which is shown alongside the yearly price.
                                PriceCard(
                                    modifier = Modifier
                                        .weight(
                                            if (isSelected) 1.2f else 1f
                                        )
                                        .clickable {
                                            // Writing to this state recomposes the row, moving
                                            // both the highlight and the larger weight to the
                                            // tapped card.
                                            selectedProductId = subscription.productId
                                        },
                                    price = currencyCode + " ${price.toDecimalPlaces(2)}",
                                    period = if(isMonthly) "Monthly" else "Annual",
                                    per = if (isMonthly) " / mo" else " / yr",
                                    isHighlighted = isSelected,
                                    discount = if (!isMonthly) "2 Free months" else null,
                                    originalPrice = if (!isMonthly) {
                                        "${currencyCode} ${(monthlyPrice * 12).toDecimalPlaces(2)}"
                                    } else null
                                )
                                // The spacer follows every non-monthly card, even when that card
                                // is last in the row.
                                if (!isMonthly) {
                                    Spacer(modifier = Modifier.size(16.dp))
                                }
                            }
                        }
                    }
                } else {
                    EmptyShoppingBag()
                }
                Spacer(modifier = Modifier.height(24.dp))
                BenefitsTable()
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = "Your subscription will automatically renew unless cancelled in google play store",
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.W600,
                    textAlign = TextAlign.Center
                )
                // This 88dp tail lets the renewal note scroll clear of the floating purchase
                // button that overlaps the bottom of the screen.
                Spacer(modifier = Modifier.height(88.dp))
            }
        }

        // Declared after the scroll column, this button draws above it at the bottom of the
        // screen. The outer 16dp padding comes first in the chain, so it acts as a margin outside
        // the shadow, background and click area. The inner padding comes last, so it only insets
        // the label.
        Box(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .shadow(4.dp, CircleShape)
                .background(lightOrange, CircleShape)
                .align(Alignment.BottomCenter)
                .clickable {
                    // If no product matches the current selection, the tap is ignored and
                    // onSubscribe is not called.
                    subscriptions.firstOrNull { it.productId == selectedProductId }?.let(onSubscribe)
                }
                .shimmerEffect(
                    5000,
                    colors = listOf(
                        lightOrange,
                        Color(0xFFFFFD00),
                        lightOrange,
                        Color(0xFFFFFD00),
                        lightOrange
                    )
                )
                .padding(horizontal = 8.dp)
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "Unlock All Features",
                color = Color.Black,
                style = MaterialTheme.typography.titleLarge
            )
        }
        // Declared last, the close button draws above every other layer. It ends the event the
        // same way the back handler does.
        CloseButton(onClose = { AppEventHandler.completeEvent() })
    }
}
