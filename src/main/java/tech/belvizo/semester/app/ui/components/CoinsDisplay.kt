/*
 * Shows a token count next to a small animation. A Row puts the animation on the left and a Column
 * on the right. The Column holds the bold number above a faded, pluralized label. Every size and
 * the text color can be overridden by the caller.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieCompositionSpec

/**
 * The default for `numberTextColor` is read from `MaterialTheme` at composition, so it follows
 * whichever theme wraps the call.
 */
@Composable
fun CoinsDisplay(
    numberOfCoins: Int,
    animationSize: Dp = 32.dp,
    numberTextSize: TextUnit = 20.sp,
    subtitleTextSize: TextUnit = 12.sp,
    numberTextColor: Color = MaterialTheme.colorScheme.onSurface
){
    Row(verticalAlignment = Alignment.CenterVertically) {
        // `LottieView` receives a modifier sized to `animationSize` with 8dp padding around it. It
        // also receives a URL-based `LottieCompositionSpec` and a speed of .3f.
        LottieView(
            Modifier
                .padding(8.dp)
                .size(animationSize),
            LottieCompositionSpec.Url("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Assets%2Flottie%2Fcompute%20token.lottie?alt=media&token=YOUR_TOKEN"),
            speed = .3f
        )

        Column() {
            Text(
                text = numberOfCoins.toString(),
                fontWeight = FontWeight.Bold,
                fontSize = numberTextSize,
                color = numberTextColor
                )

            // The label is drawn at 60% opacity. Only a count of exactly 1 drops the "s": 1 gives
            // "Compute Token", while 0, 10 or any negative count gives "Compute Tokens".
            Text(
                modifier = Modifier.alpha(.6f),
                text = "Compute Token${if (numberOfCoins != 1) "s" else ""}",
                fontSize = subtitleTextSize,
                color = numberTextColor
            )
        }
    }
}

@Preview
@Composable
fun CoinsDisplayPreview() {
    // Shows ten tokens with every default size and color, so the plural label appears.
    return CoinsDisplay(numberOfCoins = 10)
}
