/*
 * Draws a row of heart animations, one per remaining life, each a square of the given size.
 */
package tech.belvizo.semester.games.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import tech.belvizo.semester.app.ui.components.LottieView

@Composable
fun QuizHeartsUi(
    lives: Int,
    size: Dp,
    total: Int = 1
) {

    Row {

        // One heart animation per remaining life
        repeat(lives) {
            // Every heart loads the same remote Lottie asset and receives total unchanged; a lives
            // value of zero or less draws an empty row.
            LottieView(
                Modifier.size(size),
                "https://firebasestorage.googleapis.com/v0/b/app-bucket.example/o/Assets%2Fgame_heart.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                total
            )
        }

    }

}
