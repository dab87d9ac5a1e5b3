/*
 * Shows a modal dialog that plays a Lottie animation from a raw resource above a centered message,
 * on a rounded secondary-container card. It has no visibility flag of its own, so the dialog is on
 * screen for as long as the caller keeps this composable in composition.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionSpec
import tech.belvizo.semester.app.ui.theme.shapes

/**
 * lottieAnimation goes straight to LottieCompositionSpec.RawRes. Speed, iterations and onEnd are passed to LottieView
 * unchanged.
 */
@Composable
fun DialogLottie(
    lottieAnimation: Int,
    lottieSize: Dp = 200.dp,
    speed: Float = 1f,
    iterations: Int = 1,
    message: String = "",
    style: TextStyle = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Normal),
    onDismiss: () -> Unit = {},
    onEnd: () -> Unit = {}
) {
    // onDismiss is only the dismiss-request callback; with the default empty lambda, back presses
    // and outside taps leave the dialog open.
    Dialog(onDismiss) {
        // Clip comes before background, so the RectangleShape fill is cut to the shapes.large
        // corners; padding after background keeps the 16.dp inset inside the colored card.
        CenteredColumn(
            Modifier.clip(shapes.large)
                .background(
                    color = MaterialTheme.colorScheme.secondaryContainer,
                    shape = RectangleShape,
                )
                .padding(16.dp)
                .let(Modifier::wrapContentHeight)
        ) {
            // Padding precedes size, so the animation itself gets lottieSize and the padding adds
            // 16.dp per side: the default 200.dp occupies 232.dp.
            LottieView(
                Modifier
                    .padding(16.dp)
                    .size(lottieSize),
                    LottieCompositionSpec.RawRes(lottieAnimation),
                iterations = iterations,
                speed = speed,
                onFinished = onEnd
            )
            // TextAlign.Center keeps each line of a multi-line message centered.
            Text(message, style = style, textAlign = TextAlign.Center)
        }
    }
}
