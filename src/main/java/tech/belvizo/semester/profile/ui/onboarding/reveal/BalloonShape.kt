/*
 * Builds the balloon outline from a rounded rectangle for the body plus the arrow's own path,
 * placed at an offset that the arrow computes. The shape is rebuilt for each size and layout
 * direction, so start and end padding resolve to the correct physical sides.
 */
package tech.belvizo.semester.profile.ui.onboarding.reveal

import androidx.compose.foundation.shape.GenericShape
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

// Rounded rectangle inset by the arrow's padding, with the arrow's path added at its offset.
fun BalloonShape(arrow: Arrow, cornerRadius: Dp, density: Density): Shape =
    GenericShape { size, direction ->
        with(density) {
            val cornerRadiusPx = cornerRadius.toPx()
            val path = arrow.path(density)
            val offset = arrow.offset(density, size, cornerRadiusPx, direction)

            // The body is the full size minus the padding on each side; for example, at density 2
            // with 12dp top padding, top is 24px, so a 100px-tall body spans 24 to 100.
            val left = arrow.padding.calculateLeftPadding(direction).toPx()
            val top = arrow.padding.calculateTopPadding().toPx()
            val right = size.width - arrow.padding.calculateRightPadding(direction).toPx()
            val bottom = size.height - arrow.padding.calculateBottomPadding().toPx()

            val cornerRadius = CornerRadius(cornerRadiusPx)
            val radiusDirection = Path.Direction.CounterClockwise

            addRoundRect(RoundRect(left, top, right, bottom, cornerRadius, cornerRadius, cornerRadius, cornerRadius), radiusDirection)

            addPath(path, offset)
        }
    }
