/*
 * Provides loading-placeholder visuals: two Modifier extensions paint a moving gradient behind an
 * element, and two composables pulse or draw plain grey blocks. Each modifier keeps the element's
 * measured size in remembered state. onGloballyPositioned writes that size after layout, and the
 * next recomposition reads it to set the animation range, so the range is zero on the first frame.
 * Shimmer animates only the alpha of whatever it wraps, and LoadingItem is a plain tinted box that
 * can be placed inside it.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Shape

fun Modifier.scanning(
    duration: Int = 2500,
    cornerRadius: Dp = 0.dp
) = composed {
    // Holds the pixel size from the last layout and starts at zero, so the band has no travel
    // until the first size callback causes a recomposition.
    val intSize = remember { mutableStateOf(IntSize.Zero) }
    val height = intSize.value.height.toFloat()

    val transition = rememberInfiniteTransition(label = "")

    // Moves the band's top edge between minus and plus the element height and back again; for a
    // 200 px tall element it sweeps from -200 to 200 over duration ms, then returns.
    val startOffsetY by transition.animateFloat(
        initialValue = -height,
        targetValue = height,
        animationSpec = infiniteRepeatable(
            animation = tween(duration),
            repeatMode = RepeatMode.Reverse
        ), label = ""
    )

    val shimmerColors = listOf(
        Color.Transparent,
        Color.Green,
        Color.Transparent,
    )
    // The band is a fixed 164 px tall, independent of the element's size. For example, at
    // startOffsetY = 100 it covers y 100 to 264, peaking green near y 182.
    val brush = Brush.linearGradient(
        colors = shimmerColors,
        start = Offset(0f, startOffsetY),
        end = Offset(0f, startOffsetY + 164)
    )

    this
        .background(brush = brush, shape = RoundedCornerShape(cornerRadius))
        .onGloballyPositioned {
            // With the default equality policy, writing an unchanged size does not recompose, so
            // only a real resize updates the range.
            intSize.value = it.size
        }
}

fun Modifier.shimmerEffect(
    duration: Int = 2000,
    cornerRadius: Dp = 32.dp,
    colors: List<Color> = emptyList(),
) = composed {
    val intSize = remember { mutableStateOf(IntSize.Zero) }
    val width = intSize.value.width.toFloat()
    val height = intSize.value.height.toFloat()
// Create the shimmer gradient
    val shimmerColors = colors.ifEmpty {
        // When colors is empty, a light or dark grey ramp is used, chosen by the system dark-theme
        // setting rather than by MaterialTheme.
        if (!isSystemInDarkTheme()) listOf(
            Color(0xFFDADADA),
            Color(0xFF8A8A8A),
            Color(0xFFDADADA),
        )
        else listOf(
            Color(0xFF5E5E5E),
            Color(0xFF3D3D3D),
            Color(0xFF5E5E5E),
        )
    }
    // Animate the shimmer effect
    val transition = rememberInfiniteTransition("")
    // Runs from -2 to 2 times the width and restarts instead of reversing, so the highlight moves
    // in one direction only; for a width of 100 px that is -200 to 200.
    val animateOffsetValue by transition.animateFloat(
        initialValue = -2 * width,
        targetValue = 2 * width,
        animationSpec = infiniteRepeatable(
            animation = tween(duration),
            repeatMode = RepeatMode.Restart
        ),
        label = ""
    )

    // Create the shimmer effect
    val transitionBrush: Brush  = Brush.linearGradient(
        colors = shimmerColors,
        start = Offset(animateOffsetValue, 0f),
        end = Offset(2 * animateOffsetValue, height)
    )

    // The gradient axis runs from (v, 0) to (2v, height), so its slant changes as v moves; at v =
    // 100 it spans (100, 0) to (200, height), and at v = 0 it is purely vertical.
    this
        .background(brush = transitionBrush, shape = RoundedCornerShape(cornerRadius))
        .onGloballyPositioned {
            intSize.value = it.size
        }
}

// Padding around the placeholder rows of the shimmer items.
val ChartPadding = 16.dp

/**
 * Pulses the opacity of its content, for placeholders shown while data loads.
 */
@Composable
fun Shimmer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val transition = rememberInfiniteTransition(label = "")
    // Alpha moves between 0.3 and 1 over 1000 ms in each direction, so one full pulse takes 2 s.
    val alpha by transition.animateFloat(
        initialValue = 0.3f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000),
            repeatMode = RepeatMode.Reverse
        ),
        label = ""
    )
    Box(modifier = modifier.alpha(alpha)) {
        content()
    }
}

/**
 * A grey block in the given shape that stands in for one piece of content while it loads.
 */
@Composable
fun LoadingItem(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(4.dp)
) {
    // defaultMinSize keeps the block at least 16 dp tall when nothing else sizes it, and the fill
    // is onSurface at 10% opacity, so it follows the theme.
    Box(
        modifier = modifier
            .defaultMinSize(minHeight = 16.dp)
            .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f), shape)
    )
}
