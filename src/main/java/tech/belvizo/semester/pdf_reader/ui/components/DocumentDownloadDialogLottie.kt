/*
 * Shows a modal download dialog whose card gradually fills with a dark overlay as download
 * progress rises, with an animation, title text and close button on top. The caller drives it
 * through progress and isLoaded on each recomposition; nothing here fetches data. The card's
 * measured width is kept in state so the fill can be sized to match it, and the fill height
 * animates toward a target derived from progress. An ad countdown sits below the card.
 */
package tech.belvizo.semester.pdf_reader.ui.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.airbnb.lottie.compose.LottieCompositionSpec
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.CenteredColumn
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.app.ui.theme.materialTypography as MaterialTypography
import tech.belvizo.semester.app.ui.theme.shapes as Shapes
import tech.belvizo.semester.monetization.ui.components.AdCountDownLayout

/**
 * Download dialog whose card fills from the top as [progress] grows.
 * Nothing is shown while [isLoaded] is false.
 */
@Composable
fun DocumentDownloadDialogLottie(
    itemTitle: String,
    progress: Float = 0.0f,
    isLoaded: Boolean = false,
    onDismissRequest: () -> Unit = {},
) {
    // Returning before Dialog means no window is composed at all while isLoaded is false, so the
    // caller controls visibility through this flag alone.
    if (!isLoaded) return

    // The dialog's own dismiss handler is empty, so back presses and taps outside the card do
    // nothing; only the close button reaches onDismissRequest.
    Dialog(onDismissRequest = {}) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Holds the card's measured width in pixels, written by onSizeChanged so the fill can
            // match it; it starts at 0, so the fill has no width until the first layout reports a
            // size.
            var boxWidth by remember { mutableIntStateOf(0) }
            // The target height scales linearly up to 320 dp at full progress, so 0.6 gives 192
            // dp, and changes animate rather than jump.
            val animatedHeight by animateDpAsState(targetValue = (320 * progress).dp, label = "")

            Box(
                modifier = Modifier
                    .clip(Shapes.large)
                    .background(MaterialTheme.colorScheme.primaryContainer)
                    .wrapContentSize()
                    .onSizeChanged { boxWidth = it.width }
            ) {
                // Progress fill drawn behind the content, growing downwards
                Box(
                    modifier = Modifier
                        .width(with(LocalDensity.current) { boxWidth.toDp() })
                        .height(animatedHeight)
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        .background(MaterialTheme.colorScheme.onBackground.copy(alpha = 0.94f))
                )

                // Declared after the fill inside the same Box, so it is drawn on top of the
                // overlay.
                CenteredColumn(
                    Modifier
                        .clip(Shapes.large)
                        .padding(16.dp)
                        .wrapContentSize()
                ) {
                    LottieView(
                        Modifier
                            .padding(16.dp)
                            .size(200.dp),
                        LottieCompositionSpec.RawRes(R.raw.downloading),
                    )
                    // With the 320 dp scale, the 0.75 threshold matches a fill height of 240 dp;
                    // below it the text uses onSurface and from it onward the background colour.
                    Text(
                        text = "Downloading $itemTitle",
                        textAlign = TextAlign.Center,
                        // Switch colour once the fill has reached the text
                        style = MaterialTypography.bodyLarge.copy(
                            color = if (progress < 0.75f) {
                                MaterialTheme.colorScheme.onSurface
                            } else {
                                MaterialTheme.colorScheme.background
                            }
                        ),
                    )
                }

                // Aligned to the card's top-end corner, so it stays above both the fill and the
                // content column regardless of progress.
                IconButton(
                    onClick = onDismissRequest,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(16.dp)
                        .clickable { onDismissRequest() },
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }

            Spacer(Modifier.height(32.dp))

            // The countdown is fixed at 2000 ms and its completion callback does nothing, so it
            // never changes the dialog's state.
            AdCountDownLayout(countDownMillis = 2000, onCountDownComplete = {})
        }
    }
}

@Preview
@Composable
private fun DownloadingDialogLottiePreview() {
    DocumentDownloadDialogLottie("Advanced Engineering maths", 0.6f)
}
