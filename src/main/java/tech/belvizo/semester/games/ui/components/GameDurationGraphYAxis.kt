/*
 * Stacks the y-axis labels in a column of the given height, reversed so that the last, largest
 * label is on top. Weighted spacers between labels spread them evenly down the height.
 */
package tech.belvizo.semester.games.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun GameDurationGraphYAxis(yAxisLabels: List<String>, yGraphHeight: Dp) {
    Column(
        modifier = Modifier
            .height(yGraphHeight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Highest value at the top
        yAxisLabels.reversed().forEachIndexed { index, s ->
            Text(
                text = s,
                style = MaterialTheme.typography.bodySmall,
            )
            // With five labels, indices 0–3 each get an equal weighted gap, four gaps in all. The
            // last label, the zero, gets only a width spacer and no gap, so it sits at the bottom.
            if (index < yAxisLabels.count() - 1) {
                Spacer(modifier = Modifier.weight(1f))
            } else {
                Spacer(modifier = Modifier.width(18.dp))
            }
        }
    }
}
