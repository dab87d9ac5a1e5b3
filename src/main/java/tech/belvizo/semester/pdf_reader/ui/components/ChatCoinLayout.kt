/*
 * Draws a row with a coin count and a small animated Lottie icon loaded from a remote URL. Tapping
 * the row opens the shop page when a navigator is given.
 */
package tech.belvizo.semester.pdf_reader.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.airbnb.lottie.compose.LottieCompositionSpec
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.app.ui.navigation.ShopPageRoute

@Composable
fun CoinRow(
  coins: String,
  lottieSize: Float = 16f,
  fontSize: TextUnit = 14.sp,
  spaced: Boolean = false,
  modifier: Modifier = Modifier,
  navigator: NavController? = null,
) {
   // The click handler is added on top of the caller's modifier, so the whole row is tappable.
   // With a null navigator, tapping does nothing.
   Row(
       modifier = modifier.clickable(
               onClick = { navigator?.navigate(ShopPageRoute()) },
           ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = coins,
            fontSize = fontSize
        )
        Spacer(modifier = Modifier.size(4.dp))
        // The icon is square at lottieSize dp (16 dp by default). The positional 3 and speed 0.3f
        // are passed straight to LottieView.
        LottieView(
            modifier = Modifier.size(lottieSize.dp),
            compositionSpec =
                LottieCompositionSpec.Url(
                    "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET.appspot.com/o/Assets%2Flottie%2Fcompute%20token.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"
                ),
            3,
            speed = 0.3f
        )
        // A 16 dp gap follows the icon only when spaced is true; the 8 dp leading gap is always
        // drawn.
        if (spaced) Spacer(modifier = Modifier.size(16.dp))
    }
}
