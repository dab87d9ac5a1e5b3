/*
 * Shows an offline banner when visible is true: a 56 dp tall row with rounded corners that pairs
 * the no_internet Lottie animation with a fixed offline message through BackgroundLottieTextRow.
 */
package tech.belvizo.semester.app.ui.components.app_scaffold

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.BackgroundLottieTextRow
import tech.belvizo.semester.app.ui.components.LottieText
import com.airbnb.lottie.compose.LottieCompositionSpec

@Composable
fun NoInternetConnectionLayout(modifier: Modifier = Modifier, visible : Boolean = true) {
    // When visible is false nothing is composed, so the banner takes up no layout space at all.
    if (visible){
        val lottieSpec = LottieCompositionSpec.RawRes(R.raw.no_internet)
        BackgroundLottieTextRow(
            modifier.height(56.dp).clip(RoundedCornerShape(12)),
            LottieText(lottieSpec, "You are offline, connect to the internet for a better experience", 56, 13),
        )
    }
}
