package tech.belvizo.semester.profile.ui

import E0.S5_2
import G1.z_2
import a1.V_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import t5.p_2
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.LottieView

/**
 * Only this label sets an explicit color and weight; the others pass text alone.
 */
internal val profileLambda1: @Composable RowScope.() -> Unit = {
    S5_2.b(
        text = "Subscribe",
        color = V_2.b,
        fontWeight = z_2.l
    )
}

/**
 * The resource id selects the animation; renaming fire needs a matching file under res/raw.
 */
internal val profileLambda2: @Composable () -> Unit = {
    LottieView(
        f_2.l(Modifier, 21f),
        p_2.e_2(R.raw.fire),
    )
}

/**
 * The modifier calls nest, so each one receives the previous call's result.
 */
internal val profileLambda3: @Composable () -> Unit = {
    LottieView(
        // Only the start padding is set; the mask keeps top, end and bottom at their defaults
        e_2.j(
            d_2.c(f_2.l(Modifier, 22f), 0.0f, 2f, 1),
            3f, 0.0f, 0.0f, 0.0f, 14
        ),
        p_2.e_2(R.raw.calendar),
    )
}
