package tech.belvizo.semester.app.ui.components

import B1.J_2
import E0.Q0_2
import E0.d6_2
import Fd.V_2
import G1.z_2
import T1.b_2
import a1.z0_2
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
import t5.p_2
import tech.belvizo.semester.app.ui.theme.shapes

/**
 * lottieAnimation goes straight to p_2.e_2. Speed, iterations and onEnd are passed to LottieView
 * unchanged.
 */
@Composable
fun DialogLottie(
    lottieAnimation: Int,
    lottieSize: Dp = 200.dp,
    speed: Float = 1f,
    iterations: Int = 1,
    message: String = "",
    style: J_2 = d6_2.a_6.current.g.copy(fontWeight = z_2.i),
    onDismiss: () -> Unit = {},
    onEnd: () -> Unit = {}
) {
    b_2.a(onDismiss) {
        // Background comes before padding, so the 16dp inset is filled with the background colour.
        CenteredColumn(
            V_2.u(Modifier, shapes.d)
                .background(
                    color = Q0_2.a_6.current.h,
                    shape = z0_2.a,
                )
                .padding(16.dp)
                .let(Modifier::wrapContentHeight)
        ) {
            // Padding precedes size, so a 200dp animation takes 232dp, with 16dp on each side.
            LottieView(
                Modifier
                    .padding(16.dp)
                    .size(lottieSize),
                    p_2.e_2(lottieAnimation),
                iterations = iterations,
                speed = speed,
                onEnd = onEnd
            )
            Text(message, style = style, textAlign = TextAlign.Center)
        }
    }
}
