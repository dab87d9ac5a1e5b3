/*
 * Provides Compose content slots for a profile screen: a bold black Subscribe label for a
 * row-based slot, and two small Lottie animations loaded from raw resources. Each animation hands
 * a Modifier and a composition spec to the shared LottieView component. Sizes are fixed in dp, so
 * the icons keep the same physical size on any screen density.
 */
package tech.belvizo.semester.profile.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionSpec
import tech.belvizo.semester.R
import tech.belvizo.semester.app.ui.components.LottieView

/**
 * The black colour and bold weight are set here, so this label does not take the theme's content
 * colour.
 */
internal val profileLambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = "Subscribe",
        color = Color.Black,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Draws the fire animation in a 21 dp square, and R.raw.fire resolves to a compile-time resource
 * id.
 */
internal val profileLambda2: @Composable () -> Unit = {
    LottieView(
        Modifier.size(21.dp),
        LottieCompositionSpec.RawRes(R.raw.fire),
    )
}

/**
 * Offset moves the drawing 2 dp down without changing the 22 dp layout box, so nearby items keep
 * their place. Start padding inside the box leaves 22 - 3 = 19 dp of width for the animation.
 */
internal val profileLambda3: @Composable () -> Unit = {
    LottieView(
        // Only the start padding is set; the mask keeps top, end and bottom at their defaults
        Modifier.size(22.dp).offset(y = 2.dp).padding(start = 3.dp),
        LottieCompositionSpec.RawRes(R.raw.calendar),
    )
}
