/*
 * Renders one purchasable coin package as a clickable elevated card. The card shows an animated
 * coin icon loaded from a remote Lottie file, the package title in large bold type, a price row
 * and a discount badge. All values arrive as preformatted strings, so the card does no price math
 * or number formatting itself. A tap anywhere on the card goes to onClick.
 */
package tech.belvizo.semester.monetization.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieCompositionSpec
import tech.belvizo.semester.app.ui.components.LottieView

/**
 * Every text parameter is shown verbatim, so the caller decides how price, actualPrice and
 * discount are formatted and which currency label goes with them.
 */
@Composable
fun CoinPackageCard(
    title: String,
    price: String,
    actualPrice: String,
    currency: String,
    discount: String,
    onClick: () -> Unit
) {
    Box {
        ElevatedCard(
            onClick = onClick,
        ) {
            // The column fills the width with 16dp padding, stacks icon, title, prices and badge
            // from the top, and centres each item horizontally.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon is fetched from a URL at runtime instead of being bundled, so it needs
                // network access to appear.
                LottieView(
                    modifier = Modifier
                        .width(28.dp),
                    compositionSpec =
                        LottieCompositionSpec.Url(
                            "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/Assets%2Flottie%2Fcompute%20token.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"
                        ),
                    4
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = title,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The row reads as the currency label, then the struck-through undiscounted price,
                // then the bold price actually charged.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = currency,
                        color = Color.Unspecified,
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // The strike-through and reduced alpha mark this as the reference price before
                    // discount, not the amount charged.
                    Text(
                        text = actualPrice,
                        color = Color.Unspecified.copy(alpha = 0.60f),
                        textDecoration = TextDecoration.LineThrough,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = price,
                        color = Color.Unspecified,
                        fontWeight = FontWeight.Bold,
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
                // The badge receives the caller's discount text unchanged.
                DiscountBadgeUi(
                    discount = discount,
                )
            }
        }
    }
}
