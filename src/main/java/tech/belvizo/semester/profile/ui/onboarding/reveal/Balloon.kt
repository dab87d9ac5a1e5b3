/*
 * Draws a speech-balloon container: a rounded body with an arrow, shadowed, clipped to that
 * outline and filled, with content inset by the arrow's padding. Both public overloads turn their
 * fill, a solid color or a brush with alpha, into a background modifier and pass it to one private
 * implementation.
 */
package tech.belvizo.semester.profile.ui.onboarding.reveal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Balloon(
    arrow: Arrow,
    color: Color,
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 8.dp,
    elevation: Dp = 0.dp,
    alignment: Alignment = Alignment.TopStart,
    content: @Composable (BoxScope.() -> Unit),
) {
    Balloon(
        arrow = arrow,
        cornerRadius = cornerRadius,
        elevation = elevation,
        alignment = alignment,
        modifier = modifier,
        background = Modifier.background(color),
        content = content,
    )
}

@Composable
fun Balloon(
    arrow: Arrow,
    backgroundBrush: Brush,
    modifier: Modifier = Modifier,
    alpha: Float = 1f,
    cornerRadius: Dp = 8.dp,
    elevation: Dp = 0.dp,
    alignment: Alignment = Alignment.TopStart,
    content: @Composable (BoxScope.() -> Unit),
) {
    // The alpha applies only to the brush fill, not to the content or the shadow.
    Balloon(
        arrow = arrow,
        cornerRadius = cornerRadius,
        elevation = elevation,
        alignment = alignment,
        modifier = modifier,
        background = Modifier.background(brush = backgroundBrush, alpha = alpha),
        content = content,
    )
}

@Composable
private fun Balloon(
    arrow: Arrow,
    cornerRadius: Dp,
    elevation: Dp,
    alignment: Alignment,
    modifier: Modifier = Modifier,
    background: Modifier = Modifier,
    content: @Composable (BoxScope.() -> Unit),
) {
    // The background comes after the clipping layer, so it fills only the balloon outline, and the
    // padding comes after the background, so the fill still reaches the arrow area while the
    // content is inset.
    Box(
        modifier
            .graphicsLayer {
                shadowElevation = elevation.toPx()
                // The layer scope serves as the density, and the same shape drives both the shadow
                // outline and the clip.
                shape = BalloonShape(arrow, cornerRadius, this)
                clip = true
            }
            .then(background)
            .padding(arrow.padding),
        contentAlignment = alignment,
    ) {
        content()
    }
}
