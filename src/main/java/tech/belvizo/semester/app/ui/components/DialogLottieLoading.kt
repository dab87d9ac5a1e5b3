package tech.belvizo.semester.app.ui.components

import E0.Q0_2
import Fd.V_2
import T1.b_2
import a1.z0_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import t5.p_2
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.theme.shapes

@Composable
fun LoadingDialogLottie(
    showDialog: Boolean,
    loadingLottie: Int = R.raw.loading,
    onDismiss: () -> Unit = {}
) {

    // When showDialog is false nothing is composed, so callers can leave this call in place and
    // toggle it through state.
    if (showDialog) {
        b_2.a(onDismiss) {
            CenteredColumn(
                V_2.u(Modifier, shapes.d)
                    .background(color = Q0_2.a_6.current.c, shape = z0_2.a)
                    .padding(16.dp)
                    .let(Modifier::wrapContentHeight)
            ) {
                // Only the animation is passed, so speed, iterations and onEnd are LottieView's
                // own defaults. The fixed 200dp plus 16dp padding gives a 232dp square.
                LottieView(
                    Modifier
                        .padding(16.dp)
                        .size(200.dp),
                        p_2.e_2(loadingLottie)
                )
            }
        }
    }
}
