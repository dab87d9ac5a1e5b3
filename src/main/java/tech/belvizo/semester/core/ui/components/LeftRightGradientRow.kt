package tech.belvizo.semester.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tech.belvizo.semester.utils.Utils

/**
 * A composable function that displays content in a horizontally scrollable row, overlaid with left and right gradiented edges.
 *
 * The composable places the provided [content] in the row and adds left and right edges with gradients on top of it.
 * The gradients' colors can be customized using the [gradientColors] parameter.
 *
 * @param modifier Modifier to be applied to the container.
 * @param gradientColors The list of colors to be used for the left and right edge gradients.
 * @param content The composable content displayed in the row.
 */
@Composable
fun LeftRightGradientRow(
    modifier: Modifier = Modifier,
    gradientColors: List<Color>,
    content: @Composable () -> Unit,
) {
    // Box stacks its children, so the gradient Row is drawn over the scrolling content.
    Box(modifier) {
        Row(
            Modifier
                .fillMaxWidth(1f)
                .horizontalScroll(rememberScrollState()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 4dp spacers keep the first and last items from sitting flush under the faded
            // edges.
            Spacer(Modifier.width(4.dp))
            content()
            Spacer(Modifier.width(4.dp))
        }
        // SpaceBetween pushes the two edge strips to opposite sides of the full width.
        Row(
            modifier = Modifier.matchParentSize(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            // Each strip takes a fraction of the width available to it, roughly 20dp on a 400dp
            // row.
            Spacer(
                Modifier
                    .fillMaxWidth(.05f)
                    .fillMaxHeight()
                    .background(
                        brush = Brush.horizontalGradient(
                            gradientColors
                        )
                    )
            )
            // The reversed list mirrors the left strip, so the first color lies on the outer edge
            // on both sides.
            Spacer(
                Modifier
                    .fillMaxWidth(.05f)
                    .fillMaxHeight()
                    .background(
                        brush = Brush.horizontalGradient(
                            gradientColors.reversed()
                        )
                    )
            )
        }
    }

}

/**
 * Preview of the [LeftRightGradientRow]
 */
@Preview
@Composable
private fun LeftRightGradientRowPreview() {
    LeftRightGradientRow(
        gradientColors = listOf(
            Color.Magenta,
            Color.Blue
        )
    ) {
        Text(
            with(Utils) { "".loremIpsum(5) },
            Modifier.basicMarquee(),
            fontSize = 20.sp
        )
    }

}
