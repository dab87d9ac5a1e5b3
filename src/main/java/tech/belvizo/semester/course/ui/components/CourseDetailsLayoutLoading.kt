/*
 * Builds a fixed loading skeleton: a padded, full-width column of placeholder blocks with set
 * heights and fractional widths, each given the shared shimmerEffect modifier, followed by a
 * three-row horizontal staggered grid of chip-sized blocks. It takes no parameters and reads no
 * state, so it renders the same layout every time.
 */
package tech.belvizo.semester.course.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.staggeredgrid.LazyHorizontalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import tech.belvizo.semester.app.ui.components.shimmerEffect

@Composable
fun CourseDetailsLayoutLoading() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(16.dp))
        // The width fraction applies to the space left after the column's 16.dp padding, so this
        // bar is shorter than the full-width bars below it.
        Box(
            modifier =
                Modifier.fillMaxWidth(0.6f).height(18.dp).shimmerEffect()
        )

        // These three full-width bars are separated by 4.dp, a smaller gap than the 16.dp used
        // elsewhere, so they read as one block of lines.
        Spacer(Modifier.height(4.dp))
        Box(
            modifier =
                Modifier.fillMaxWidth()
                    .height(18.dp)
                    .shimmerEffect()
        )
        Spacer(Modifier.height(4.dp))
        Box(
            modifier =
                Modifier.fillMaxWidth()
                    .height(18.dp)
                    .shimmerEffect()
        )

        Spacer(Modifier.height(4.dp))
        Box(
            modifier =
                Modifier.fillMaxWidth()
                    .height(18.dp)
                    .shimmerEffect()
        )

        Spacer(Modifier.height(16.dp))
        Box(
            modifier =
                Modifier.fillMaxWidth(0.5f)
                    .height(18.dp)
                    .shimmerEffect()
        )
        Spacer(Modifier.height(16.dp))
        // This 120.dp block is much taller than the 18.dp bars around it.
        Box(
            modifier =
                Modifier.fillMaxWidth()
                    .height(120.dp)
                    .shimmerEffect()
        )
        Spacer(Modifier.height(16.dp))
        Box(
            modifier =
                Modifier.fillMaxWidth(0.7f)
                    .height(18.dp)
                    .shimmerEffect()
        )
        Spacer(Modifier.height(8.dp))

        // Each item is 48.dp tall plus 4.dp padding above and below, which makes 56.dp per row,
        // and three rows of 56.dp fill exactly the 168.dp height.
        LazyHorizontalStaggeredGrid(
            rows = StaggeredGridCells.Fixed(3),
            modifier = Modifier.alpha(0.7f).height(168.dp),
            content = {
                items(10) {
                    // Padding comes first so it sits outside the 96 by 48 box, and clip comes
                    // before shimmerEffect so that modifier is confined to the 16.dp rounded
                    // shape.
                    Box(
                        modifier =
                            Modifier.padding(4.dp)
                                .width(96.dp)
                                .height(48.dp)
                                .clip(RoundedCornerShape(16.dp))
                                .shimmerEffect()
                    )
                }
            },
        )
        Spacer(Modifier.height(16.dp))

        // Together with the spacer above, this leaves 64.dp of empty space at the bottom of the
        // column.
        Spacer(Modifier.height(48.dp))
    }
}
