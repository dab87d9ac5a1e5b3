/*
 * Draws a faint header for the share list: a centred Lottie animation between vertical gaps,
 * placed as the first item of the document list.
 */
package tech.belvizo.semester.pdf_reader.ui.components.share

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.LottieView

@Composable
fun ShareDocumentBackDrop() {
    Column {
        Spacer(Modifier.size(16.dp))

        // Lottie animation
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            // The animation is 168dp square at 10% opacity, and its clip spec plays it only from
            // the halfway point of its progress onward.
            LottieView(
                Modifier.size(168.dp).alpha(0.1f),
                LottieCompositionSpec.RawRes(R.raw.student_writing),
                clipSpec = LottieClipSpec.Progress(0.5f),
            )
        }
        // Together these two spacers leave 32dp below the animation, against 16dp above it.
        Spacer(Modifier.size(16.dp))
        Spacer(Modifier.size(16.dp))
    }
}
