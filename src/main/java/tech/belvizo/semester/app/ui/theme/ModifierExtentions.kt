package tech.belvizo.semester.app.ui.theme

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.utils.Constants
import kotlin.math.cos
import kotlin.math.sin

/**
 * Draws a border of the given width along the shape, over the content, in a gradient of colors
 * that keeps turning round the element.
 */
fun Modifier.rainbowBorder(
    width: Dp = 2.dp,
    shape: Shape,
    colors: List<Color> = Constants.rainbowColors,
) = composed {
    val transition = rememberInfiniteTransition(label = "rainbowBorder")
    val angle by transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(3000, easing = LinearEasing)),
        label = "rainbowBorder"
    )
    val layoutDirection = LocalLayoutDirection.current
    val density = LocalDensity.current

    drawWithContent {
        drawContent()
        val outline = shape.createOutline(size, layoutDirection, density)
        // The gradient's axis turns with the angle, so the colours run round the border.
        val radians = Math.toRadians(angle.toDouble())
        val radius = size.maxDimension / 2
        val axis = Offset(cos(radians).toFloat() * radius, sin(radians).toFloat() * radius)
        drawOutline(
            outline = outline,
            brush = Brush.linearGradient(colors, start = center - axis, end = center + axis),
            style = Stroke(width.toPx())
        )
    }
}

/**
 * Fades from transparent at the top to the background colour at the bottom.
 */
@Composable
fun verticalGradient(): Brush = Brush.verticalGradient(
    listOf(Color.Transparent, MaterialTheme.colorScheme.background)
)

/**
 * The gradient that marks AI features, from the theme's primary to its tertiary colour.
 */
@Composable
fun aiGradientBrush(): Brush = Brush.linearGradient(
    listOf(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.tertiary)
)
