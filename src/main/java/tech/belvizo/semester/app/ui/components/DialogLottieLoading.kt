/*
 * Shows a modal dialog holding only a Lottie animation, taken from R.raw.loading unless another
 * raw resource is given, on a primary-container card. Callers keep showDialog in their state and
 * clear it to hide the dialog.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.draw.clip
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionSpec
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.theme.shapes

@Composable
fun LoadingDialogLottie(
    showDialog: Boolean,
    loadingLottie: Int = R.raw.loading,
    onDismiss: () -> Unit = {}
) {

    // When showDialog is false nothing is composed, so the Dialog window goes away and onDismiss
    // can no longer fire.
    if (showDialog) {
        Dialog(onDismiss) {
            CenteredColumn(
                Modifier.clip(shapes.large)
                    .background(color = MaterialTheme.colorScheme.primaryContainer, shape = RectangleShape)
                    .padding(16.dp)
                    .let(Modifier::wrapContentHeight)
            ) {
                // Only the modifier and spec are passed, so iterations, speed and the finish
                // callback use LottieView's own defaults; the animation is 200.dp plus 16.dp
                // padding per side.
                LottieView(
                    Modifier
                        .padding(16.dp)
                        .size(200.dp),
                        LottieCompositionSpec.RawRes(loadingLottie)
                )
            }
        }
    }
}
