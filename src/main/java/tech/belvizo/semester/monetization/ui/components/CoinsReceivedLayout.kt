/*
 * Shows a near-opaque full-screen overlay with the received coin amount, then hides it and asks
 * the caller to dismiss it. A LaunchedEffect runs the timing: 3 seconds on screen, then
 * revealCoins is set to false to start the fade-and-shrink exit, then 1 more second before
 * onDismiss fires. When coinsReceived is zero or negative, nothing is drawn and no timer starts.
 */
package tech.belvizo.semester.monetization.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import tech.belvizo.semester.app.ui.components.CoinsDisplay

@Composable
fun CoinsReceivedLayout(
    coinsReceived: Int,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
) {

    // Kept in remember so the visibility flag survives recompositions while the timed sequence
    // runs. It starts true, so the overlay is visible from the first frame.
    var revealCoins by remember { mutableStateOf(true) }

    if (coinsReceived > 0) {
        // Keyed on Unit, so the timer starts once when this branch enters composition and later
        // changes to coinsReceived do not restart it. If the branch leaves composition, for
        // example because coinsReceived drops to 0, the coroutine is cancelled and onDismiss is
        // never called.
        LaunchedEffect(Unit) {
            delay(3000)
            revealCoins = false
            // This wait gives the exit animation time to play before the caller removes the
            // layout.
            delay(1000)
            onDismiss()
        }

        AnimatedVisibility(
            visible = revealCoins,
            modifier = modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.95f)),
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {

            val fontSize = 24.sp
            val textColor = Color.White

            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Text(
                    text = "New Balance",
                    fontSize = fontSize,
                    color = textColor,
                    modifier = Modifier.padding(
                        horizontal = 8.dp,
                        vertical = 16.dp
                    )
                )

                // The number shown is coinsReceived itself, with the same 24sp size used for the
                // heading applied to the subtitle.
                CoinsDisplay(
                    numberOfCoins = coinsReceived,
                    animationSize = 60.dp,
                    numberTextSize = 40.sp,
                    subtitleTextSize = fontSize,
                    numberTextColor = textColor
                )
            }

        }
    }
}

/**
 * Uses a positive amount, since zero would render nothing in the preview.
 */
@Preview
@Composable
private fun CoinsReceivedLayoutPreview() {
    CoinsReceivedLayout(
        coinsReceived = 5
    )
}
